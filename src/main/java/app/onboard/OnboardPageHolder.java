/*
 * Holds one shared OnboardPage, created with a null argument when the class loads.
 */
package app.onboard;

public abstract class OnboardPageHolder {
    public static final OnboardPage INSTANCE = new OnboardPage(null);
}
