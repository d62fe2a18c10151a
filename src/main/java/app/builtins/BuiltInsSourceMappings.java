/*
 * Maps each BuiltInsSource ordinal to a switch case number: 1 to 3 in declaration order. If a
 * constant is missing at run time, the NoSuchFieldError catch skips it and its slot keeps 0.
 */
package app.builtins;

public abstract class BuiltInsSourceMappings {
    public static final int[] $EnumSwitchMapping$0 = new int[BuiltInsSource.values().length];

    static {
        try {
            $EnumSwitchMapping$0[BuiltInsSource.FROM_DEPENDENCIES.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $EnumSwitchMapping$0[BuiltInsSource.FROM_CLASS_LOADER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $EnumSwitchMapping$0[BuiltInsSource.FALLBACK.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
    }
}
