/*
 * Declares public static int fields, none final, whose values rise down the list in the same order
 * as the names sort, so no two names share a value. Values come in per-prefix runs separated by
 * gaps, so none can be computed from a neighbour. LayoutIdLookup copies ten of them into its map
 * when it initializes, and a later reassignment of a field does not reach that map.
 */
package app.resources;

public abstract class LayoutResIds {
   /**
    * The activity_ fields run without gaps from 2131558428 to 2131558442: fifteen values for
    * fifteen names.
    */
   public static int activity_add_record = 2131558428;
   public static int activity_direct_store = 2131558429;
   public static int activity_direct_store_discount = 2131558430;
   public static int activity_direct_store_lucky = 2131558431;
   public static int activity_direct_store_two = 2131558432;
   public static int activity_import_record = 2131558433;
   public static int activity_main = 2131558434;
   public static int activity_manage_subs = 2131558435;
   public static int activity_onboard = 2131558436;
   public static int activity_onboard_new_user = 2131558437;
   public static int activity_read_tag_detail = 2131558438;
   public static int activity_setting = 2131558439;
   public static int activity_splash = 2131558440;
   public static int activity_store = 2131558441;
   public static int activity_write = 2131558442;
   /**
    * The bottom_sheet_ values start at 2131558446, four above activity_write, so a new prefix can
    * begin after a gap.
    */
   public static int bottom_sheet_authen = 2131558446;
   public static int bottom_sheet_encryption = 2131558447;
   public static int bottom_sheet_social = 2131558448;
   /**
    * The dialog_ fields take fourteen consecutive values, 2131558473 to 2131558486.
    */
   public static int dialog_complete = 2131558473;
   public static int dialog_confirm_delete = 2131558474;
   public static int dialog_delete_tag = 2131558475;
   public static int dialog_device_not_support = 2131558476;
   public static int dialog_discard = 2131558477;
   public static int dialog_import = 2131558478;
   public static int dialog_information = 2131558479;
   public static int dialog_information_write = 2131558480;
   public static int dialog_no_connection = 2131558481;
   public static int dialog_ready_scan = 2131558482;
   public static int dialog_record_detail = 2131558483;
   public static int dialog_save_name = 2131558484;
   /**
    * This is one of the fields LayoutIdLookup copies, under the key "layout/dialog_search_tag_0".
    * The map keeps the value read when that class initialized.
    */
   public static int dialog_search_tag = 2131558485;
   public static int dialog_set_password = 2131558486;
   /**
    * The fragment_ fields take twenty-five consecutive values, 2131558498 to 2131558522, twelve
    * above the last dialog field.
    */
   public static int fragment_add_contact_record = 2131558498;
   public static int fragment_add_email_record = 2131558499;
   public static int fragment_add_location_record = 2131558500;
   public static int fragment_add_mail_content = 2131558501;
   public static int fragment_add_record = 2131558502;
   public static int fragment_add_social_network_record = 2131558503;
   public static int fragment_add_text_record = 2131558504;
   public static int fragment_add_url_record = 2131558505;
   public static int fragment_add_wifi_record = 2131558506;
   public static int fragment_advanced_features = 2131558507;
   public static int fragment_delete_record = 2131558508;
   public static int fragment_first_onboard = 2131558509;
   public static int fragment_help_us_grow = 2131558510;
   public static int fragment_list_import_record = 2131558511;
   public static int fragment_list_import_tag = 2131558512;
   public static int fragment_list_record = 2131558513;
   public static int fragment_more_networks = 2131558514;
   public static int fragment_nfc_tools = 2131558515;
   public static int fragment_other = 2131558516;
   public static int fragment_rating_onboard = 2131558517;
   public static int fragment_save_tag = 2131558518;
   public static int fragment_setting = 2131558519;
   public static int fragment_tag_content = 2131558520;
   public static int fragment_tag_product_info = 2131558521;
   public static int fragment_write_tag = 2131558522;
   /**
    * The item_ values start at 2131558607 but do not form one run: no field holds 2131558618 or
    * 2131558623. This field, item_line and item_rating are also copied by LayoutIdLookup.
    */
   public static int item_add_record_native_ads = 2131558607;
   public static int item_benefit_view = 2131558608;
   public static int item_benefit_view_two = 2131558609;
   public static int item_custom_snackbar = 2131558610;
   public static int item_ds = 2131558611;
   public static int item_ds_two = 2131558612;
   public static int item_line = 2131558613;
   public static int item_native_ads_large = 2131558614;
   public static int item_native_ads_medium = 2131558615;
   public static int item_native_ads_nfc_tools = 2131558616;
   public static int item_native_ads_small = 2131558617;
   public static int item_rating = 2131558619;
   public static int item_record_detail_info = 2131558620;
   public static int item_save_tag = 2131558621;
   /**
    * item_save_tag, this field, item_tag_content and both item_write_ fields are in
    * LayoutIdLookup's map too.
    */
   public static int item_save_tag_native_ads = 2131558622;
   public static int item_store = 2131558624;
   public static int item_subscription = 2131558625;
   public static int item_tag_content = 2131558626;
   public static int item_tag_product_info = 2131558627;
   public static int item_write_record = 2131558628;
   public static int item_write_tag = 2131558629;
   public static int layout_simple_custom_snackbar = 2131558630;
   /**
    * This is the last of the ten looked-up fields, at 2131558631.
    */
   public static int list_record_item = 2131558631;
   /**
    * The values jump 144 to 2131558775. protocol_item follows at 2131558776, and social_item, the
    * highest, sits at 2131558781.
    */
   public static int popup_layout = 2131558775;
   public static int protocol_item = 2131558776;
   public static int social_item = 2131558781;
}
