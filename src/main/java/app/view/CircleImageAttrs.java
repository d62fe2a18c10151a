package app.view;

/**
 * Attribute table for the circle image view: the array lists attribute resource ids, and each
 * index constant points to one entry in it.
 */
public abstract class CircleImageAttrs {
    public static int[] CircleImageView = { 2130968814, 2130968815, 2130968816, 2130968817 };
    public static int CircleImageView_civ_border_color = 0;
    public static int CircleImageView_civ_border_overlay = 1;
    public static int CircleImageView_civ_border_width = 2;
    public static int CircleImageView_civ_circle_background_color = 3;
}
