/*
 * s1.j_2 subclass exposing one shared instance through INSTANCE.
 */
package app.onboard;

public final class OnboardFinishState extends s1.j_2 {
    public static final OnboardFinishState INSTANCE = new OnboardFinishState();
}
