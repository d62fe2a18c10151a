/*
 * Holds one shared SocialAction, created with a null argument when the class loads.
 */
package app.onboard;

public abstract class OnboardStepHolder {
    public static final SocialAction INSTANCE = new SocialAction(null);
}
