/*
 * Holds one shared SyntheticConstructorHolder, created with a null argument when the class loads.
 */
package app.onboard;

public abstract class OnboardConfigHolder {
    public static final SyntheticConstructorHolder INSTANCE = new SyntheticConstructorHolder(null);
}
