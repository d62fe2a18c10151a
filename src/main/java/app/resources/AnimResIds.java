/*
 * Nine public static int fields, none final, with values rising in declaration order: 2131951616
 * through 2131951622 are consecutive, then the list jumps to 2131951630 and 2131951631.
 */
package app.resources;

public abstract class AnimResIds {
   public static int adjust = 2131951616;
   public static int anim_banner = 2131951617;
   public static int anim_item_ds = 2131951618;
   public static int anim_premium = 2131951619;
   public static int anim_premium_block = 2131951620;
   public static int anima_badge = 2131951621;
   public static int anima_scan = 2131951622;
   public static int smartwidget_secret = 2131951630;
   public static int splash = 2131951631;
}
