/*
 * Holds one shared OnboardTask, created with a null argument when the class loads.
 */
package app.onboard;

public abstract class OnboardTaskHolder {
    public static final OnboardTask INSTANCE = new OnboardTask(null);
}
