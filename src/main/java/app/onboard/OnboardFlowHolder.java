/*
 * Holds one shared SaveTagViewModel, created with a null argument when the class loads.
 */
package app.onboard;

public abstract class OnboardFlowHolder {
    public static final SaveTagViewModel INSTANCE = new SaveTagViewModel(null);
}
