/*
 * Maps each field name to a fixed integer through public static fields that callers read as
 * DrawableRes.name. There are no methods, so there is no call order or shared logic, only the
 * table itself. Fields are listed in ascending name order and their values rise with that order,
 * which shows where a new entry goes but does not make the values computable. The numbers are not
 * contiguous, so code must name the field it needs rather than derive one identifier from another
 * by adding an offset.
 */
package app.resources;

/**
 * Abstract with only static members, so no instance is needed or created here; since the fields
 * lack final, they are not constant expressions, cannot be used as switch case labels, and hold
 * whatever value was last assigned by any code.
 */
public abstract class DrawableRes {
    /**
     * First and lowest value in the table, 2131230913; every later field is larger, up to
     * 2131231566 on tab_indicator.
     */
    public static int bg_badge_timer = 2131230913;
    public static int bg_bottom_sheet = 2131230914;
    public static int bg_btn_cancel_subscription = 2131230915;
    public static int bg_btn_delete_disable = 2131230916;
    public static int bg_btn_delete_visible = 2131230917;
    public static int bg_btn_get_now = 2131230918;
    public static int bg_btn_light = 2131230919;
    public static int bg_btn_write_disable = 2131230920;

    /**
     * Set off by blank lines yet part of the same run: 2131230920, 2131230921 and 2131230922
     * follow each other across bg_btn_write_disable, this field and bg_btn_write_visible.
     */
    public static int bg_btn_write_tag = 2131230921;

    public static int bg_btn_write_visible = 2131230922;
    public static int bg_dialog_ready_scan = 2131230923;
    public static int bg_direct_store_discount = 2131230924;
    public static int bg_discard_dialog = 2131230925;
    public static int bg_dot = 2131230926;
    public static int bg_drag = 2131230927;
    public static int bg_ds = 2131230928;
    public static int bg_gift = 2131230929;
    public static int bg_gradient_direct_store_two = 2131230930;
    public static int bg_icon_symbol_white = 2131230931;
    public static int bg_indicator_disable = 2131230932;
    public static int bg_indicator_enable = 2131230933;
    public static int bg_item_ds_normal = 2131230934;
    public static int bg_item_nfc_tools = 2131230935;
    public static int bg_item_other = 2131230936;
    public static int bg_item_rating = 2131230937;
    public static int bg_item_save_tag = 2131230938;
    public static int bg_item_subscription = 2131230939;
    public static int bg_item_tag_content = 2131230940;
    public static int bg_item_tag_content_selected = 2131230941;
    /**
     * The run breaks here: bg_item_tag_content_selected holds 2131230941 and this field holds
     * 2131230943, so stepping by one from the previous field lands on a value no field in this
     * class holds.
     */
    public static int bg_lucky = 2131230943;
    public static int bg_native_ads_btn = 2131230944;
    public static int bg_native_ads_large = 2131230945;
    public static int bg_native_ads_medium = 2131230946;
    public static int bg_native_ads_nfc_tools = 2131230947;
    public static int bg_native_ads_nfc_tools_btn = 2131230948;
    public static int bg_native_ads_small = 2131230949;
    public static int bg_no_active_subs = 2131230950;
    public static int bg_onboard_one = 2131230951;
    public static int bg_popup = 2131230952;
    public static int bg_record_detail_dialog_content = 2131230953;
    public static int bg_record_item = 2131230954;
    public static int bg_record_item_icon = 2131230955;
    public static int bg_save_social = 2131230956;
    public static int bg_scan = 2131230957;
    public static int bg_screen = 2131230958;
    public static int bg_search = 2131230959;
    public static int bg_snackbar = 2131230960;
    public static int bg_snackbar_2326 = 2131230961;
    public static int bg_social_field = 2131230962;
    public static int bg_social_item = 2131230963;
    public static int bg_social_item_active = 2131230964;
    public static int bg_store = 2131230965;
    public static int bg_timer = 2131230966;
    public static int bg_timer_countdown = 2131230967;
    public static int bg_timer_lucky = 2131230968;
    /**
     * Another break in numbering: bg_timer_lucky ends at 2131230968 and this field starts at
     * 2131230977, nine higher.
     */
    public static int btn_scan = 2131230977;
    public static int custom_thumb = 2131231020;
    public static int custom_track = 2131231021;
    /**
     * The largest jump so far: custom_track is 2131231021 and ic_add is 2131231193, a difference
     * of 172, so name order is the only reliable way to place a new field.
     */
    public static int ic_add = 2131231193;
    public static int ic_app = 2131231194;
    public static int ic_arrow_ds = 2131231196;
    public static int ic_arrow_left = 2131231197;
    public static int ic_arrow_next = 2131231198;
    public static int ic_arrow_right = 2131231199;
    public static int ic_arrow_tooltip = 2131231200;
    public static int ic_back = 2131231201;
    public static int ic_badge_close = 2131231202;
    public static int ic_badge_gift = 2131231203;
    public static int ic_banner_ds_two = 2131231204;
    public static int ic_benefit = 2131231205;
    public static int ic_chevron_down = 2131231213;
    public static int ic_chevron_right = 2131231214;

    /**
     * Separated by a blank line and by a jump from 2131231214 to 2131231217; ic_chevron_right and
     * this field are otherwise ordinary neighbours in name order.
     */
    public static int ic_close = 2131231217;
    public static int ic_complete = 2131231218;
    public static int ic_copy_tag = 2131231219;
    public static int ic_customer_service = 2131231220;
    public static int ic_diamond = 2131231221;
    public static int ic_ds_close = 2131231222;
    public static int ic_email_us = 2131231223;
    public static int ic_erase_tag = 2131231224;
    public static int ic_facebook = 2131231225;
    public static int ic_heart = 2131231226;
    public static int ic_help_us_grow_symbol = 2131231227;
    public static int ic_import_records = 2131231228;
    public static int ic_information = 2131231229;
    public static int ic_instagram = 2131231230;
    /**
     * ic_launcher_background and ic_launcher_foreground hold adjacent values, 2131231232 and
     * 2131231233, but nothing in the class ties them together; a caller must read both fields by
     * name.
     */
    public static int ic_launcher_background = 2131231232;
    public static int ic_launcher_foreground = 2131231233;
    public static int ic_linkedin = 2131231235;
    public static int ic_manage_subscription = 2131231239;
    public static int ic_more_option = 2131231241;
    public static int ic_nfc_delete = 2131231246;
    public static int ic_no_connection = 2131231247;
    public static int ic_premium_banner = 2131231248;
    public static int ic_privacy = 2131231249;
    public static int ic_purchased = 2131231250;
    public static int ic_radio_check = 2131231251;
    public static int ic_radio_uncheck = 2131231252;
    public static int ic_read = 2131231253;
    public static int ic_read_app_launch = 2131231254;
    public static int ic_read_only = 2131231255;
    public static int ic_record_contact = 2131231256;
    public static int ic_record_email = 2131231257;
    public static int ic_record_empty = 2131231258;
    public static int ic_record_location = 2131231259;
    public static int ic_record_social = 2131231260;
    public static int ic_record_text = 2131231261;
    public static int ic_record_url = 2131231262;
    public static int ic_record_wifi = 2131231263;
    public static int ic_reddit = 2131231264;
    public static int ic_remove_password = 2131231265;
    public static int ic_review = 2131231266;
    public static int ic_sale_off = 2131231267;
    public static int ic_sale_off_lucky = 2131231268;
    public static int ic_saved_notify = 2131231269;
    public static int ic_saved_tag_empty = 2131231270;
    public static int ic_search = 2131231271;
    /**
     * ic_search is 2131231271 and ic_search_close is 2131231273, so related names do not imply
     * adjacent values.
     */
    public static int ic_search_close = 2131231273;
    public static int ic_search_empty = 2131231274;
    public static int ic_set_password = 2131231275;
    public static int ic_settings_app = 2131231276;
    public static int ic_share = 2131231277;
    public static int ic_share_app = 2131231278;
    public static int ic_skype = 2131231279;
    public static int ic_slack = 2131231280;
    public static int ic_state_selected = 2131231281;
    public static int ic_state_unselected = 2131231282;
    public static int ic_state_write_selected = 2131231283;
    public static int ic_store = 2131231284;
    public static int ic_symbol_add_mail_content = 2131231285;
    public static int ic_symbol_link = 2131231286;
    public static int ic_symbol_more_networks = 2131231287;
    public static int ic_symbol_onboard_one = 2131231288;
    public static int ic_symbol_onboard_two = 2131231289;
    public static int ic_symbol_rating = 2131231290;
    public static int ic_symbol_save_tag = 2131231291;
    public static int ic_tab_indicator = 2131231292;
    /**
     * Each ic_tab_ name and its _selected partner sit one apart, for example 2131231293 and
     * 2131231294 here; the class offers no lookup between them, so moving from one to the other
     * means naming the other field.
     */
    public static int ic_tab_nfc = 2131231293;
    public static int ic_tab_nfc_selected = 2131231294;
    public static int ic_tab_other = 2131231295;
    public static int ic_tab_other_selected = 2131231296;
    public static int ic_tab_save_tag = 2131231297;
    public static int ic_tab_save_tag_selected = 2131231298;
    public static int ic_tab_settings = 2131231299;
    public static int ic_tab_settings_selected = 2131231300;
    public static int ic_telegram = 2131231301;
    public static int ic_term = 2131231302;
    public static int ic_tiktok = 2131231303;
    public static int ic_twitter = 2131231304;
    public static int ic_weechat = 2131231307;
    public static int ic_weibo = 2131231309;
    public static int ic_whatsapp = 2131231310;
    public static int ic_write = 2131231311;
    public static int ic_write_success = 2131231312;
    public static int ic_youtube = 2131231313;
    public static int import_contact = 2131231314;
    /**
     * Names sort as text, not as numbers: item_divider_16 comes before item_divider_6 and
     * item_divider_8, and their values 2131231316, 2131231317 and 2131231318 follow that text
     * order.
     */
    public static int item_divider_16 = 2131231316;
    public static int item_divider_6 = 2131231317;
    public static int item_divider_8 = 2131231318;
    /**
     * Values jump from 2131231318 on item_divider_8 to 2131231557 here, a gap of 239, after which
     * the selector_ fields run consecutively through 2131231564.
     */
    public static int selector_state_btn_delete = 2131231557;
    public static int selector_state_btn_write = 2131231558;
    public static int selector_state_selected = 2131231559;
    public static int selector_state_write_selected = 2131231560;
    public static int selector_tab_nfc = 2131231561;
    public static int selector_tab_other = 2131231562;
    public static int selector_tab_save_tag = 2131231563;
    public static int selector_tab_setting = 2131231564;
    public static int shadow = 2131231565;
    /**
     * Last and highest entry at 2131231566, one above shadow at 2131231565; a field placed after
     * it in name order needs a larger value to keep values ascending with names.
     */
    public static int tab_indicator = 2131231566;
}
