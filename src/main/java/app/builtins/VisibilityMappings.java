/*
 * Maps each Visibility ordinal to a switch case number: HIDDEN 1, NOT_CONSIDERED 2, DROP 3,
 * VISIBLE 4. This order differs from the declaration order. A constant missing at run time keeps
 * 0.
 */
package app.builtins;

public abstract class VisibilityMappings {
    public static final int[] $EnumSwitchMapping$0 = new int[Visibility.values().length];

    static {
        try {
            $EnumSwitchMapping$0[Visibility.HIDDEN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $EnumSwitchMapping$0[Visibility.NOT_CONSIDERED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $EnumSwitchMapping$0[Visibility.DROP.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $EnumSwitchMapping$0[Visibility.VISIBLE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
    }
}
