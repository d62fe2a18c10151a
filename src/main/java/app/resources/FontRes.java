/*
 * Four named integer identifiers in ascending order, exposed as mutable public static fields.
 */
package app.resources;

public abstract class FontRes {
    public static int barlow_bold = 2131296256;
    public static int inter_bold = 2131296257;
    public static int inter_regular = 2131296258;
    public static int sulphur_point_bold = 2131296260;
}
