/*
 * s1.j_2 subclass exposing one shared instance through INSTANCE.
 */
package app.onboard;

public final class SplashRetryState extends s1.j_2 {
    public static final SplashRetryState INSTANCE = new SplashRetryState();
}
