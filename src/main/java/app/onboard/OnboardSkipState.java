/*
 * s1.j_2 subclass exposing one shared instance through INSTANCE.
 */
package app.onboard;

public final class OnboardSkipState extends s1.j_2 {
    public static final OnboardSkipState INSTANCE = new OnboardSkipState();
}
