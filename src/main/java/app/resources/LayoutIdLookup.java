/*
 * Fills a map once, when the class initializes, from ten "layout/<name>_0" strings to the values
 * the matching LayoutResIds fields hold at that moment, boxed as Integer.
 */
package app.resources;

import java.util.HashMap;

public abstract class LayoutIdLookup {
   /**
    * Capacity 10 becomes a 16-slot table with a resize threshold of 12, so the ten puts never
    * rehash; get on any other key returns null.
    */
   public static final HashMap<String, Integer> layoutIds = new HashMap<>(10);

   static {
      layoutIds.put("layout/dialog_search_tag_0", LayoutResIds.dialog_search_tag);
      layoutIds.put("layout/item_add_record_native_ads_0", LayoutResIds.item_add_record_native_ads);
      layoutIds.put("layout/item_line_0", LayoutResIds.item_line);
      layoutIds.put("layout/item_rating_0", LayoutResIds.item_rating);
      layoutIds.put("layout/item_save_tag_0", LayoutResIds.item_save_tag);
      layoutIds.put("layout/item_save_tag_native_ads_0", LayoutResIds.item_save_tag_native_ads);
      layoutIds.put("layout/item_tag_content_0", LayoutResIds.item_tag_content);
      layoutIds.put("layout/item_write_record_0", LayoutResIds.item_write_record);
      layoutIds.put("layout/item_write_tag_0", LayoutResIds.item_write_tag);
      layoutIds.put("layout/list_record_item_0", LayoutResIds.list_record_item);
   }
}
