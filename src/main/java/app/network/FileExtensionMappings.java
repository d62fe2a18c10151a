/*
 * Maps the ZIP and GZIP ordinals to switch case numbers 1 and 2. All other FileExtension constants
 * keep 0.
 */
package app.network;

public abstract class FileExtensionMappings {
    public static final int[] $EnumSwitchMapping$0 = new int[FileExtension.values().length];

    static {
        try {
            $EnumSwitchMapping$0[FileExtension.ZIP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $EnumSwitchMapping$0[FileExtension.GZIP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
    }
}
