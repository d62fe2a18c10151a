/*
 * Holds named integer identifiers as public static fields read through the class name, listed in
 * ascending name order with values rising alongside, though not always by one: black_alpha is
 * 2131099705 and bnv_tab_item_foreground is 2131099707.
 */
package app.resources;

/**
 * Never instantiated here; without final, these fields are not constant expressions, so they
 * cannot be switch case labels, and any code may reassign them.
 */
public abstract class ColorRes {
    public static int black = 2131099704;
    public static int black_alpha = 2131099705;
    public static int bnv_tab_item_foreground = 2131099707;
    public static int c_0085FB = 2131099720;
    /**
     * Separate from c_0085FB because Java names are case sensitive; the two hold 2131099720 and
     * 2131099721.
     */
    public static int c_0085fb = 2131099721;
    public static int c_10266f = 2131099722;
    public static int c_2a2a2a = 2131099723;
    public static int c_3a3a3a = 2131099724;
    public static int c_626262 = 2131099725;
    public static int c_707070 = 2131099726;
    public static int c_727491 = 2131099727;
    public static int c_a5d9ff = 2131099728;
    public static int c_a7a7a7 = 2131099729;
    public static int c_b7b7b7 = 2131099730;
    public static int c_bf2a2a2a = 2131099731;
    public static int c_c9f3 = 2131099732;
    public static int c_e7453a = 2131099733;
    public static int c_e93564 = 2131099734;
    public static int c_f1f6fc = 2131099735;
    public static int c_f4f5f6 = 2131099736;
    public static int c_f8f8f8 = 2131099737;
    public static int color_btn_state_delete = 2131099745;
    public static int purple_200 = 2131100682;
    public static int purple_500 = 2131100683;
    public static int purple_700 = 2131100684;
    public static int teal_200 = 2131100701;
    public static int teal_700 = 2131100702;
    public static int white = 2131100721;
}
