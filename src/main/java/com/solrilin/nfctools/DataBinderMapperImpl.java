/*
 * Routes Android data binding requests for this app's ten layouts to their generated binding
 * classes. A static SparseIntArray turns a layout resource id into a small local index.
 * getDataBinder switches on that index, checks the root view's tag string, and builds the matching
 * binding from the given component and view. getLayoutId and convertBrIdToString answer the
 * reverse lookups from shared tables in app.resources, and collectDependencies adds the base
 * adapters library mapper alongside this one. Layout ids that are not in the table fall through to
 * null instead of throwing.
 */
package com.solrilin.nfctools;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solrilin.nfctools.databinding.DialogSearchTagBindingImpl;
import com.solrilin.nfctools.databinding.ItemAddRecordNativeAdsBindingImpl;
import com.solrilin.nfctools.databinding.ItemLineBindingImpl;
import com.solrilin.nfctools.databinding.ItemRatingBindingImpl;
import com.solrilin.nfctools.databinding.ItemSaveTagBindingImpl;
import com.solrilin.nfctools.databinding.ItemSaveTagNativeAdsBindingImpl;
import com.solrilin.nfctools.databinding.ItemTagContentBindingImpl;
import com.solrilin.nfctools.databinding.ItemWriteRecordBindingImpl;
import com.solrilin.nfctools.databinding.ItemWriteTagBindingImpl;
import com.solrilin.nfctools.databinding.ListRecordItemBindingImpl;

import java.util.ArrayList;
import java.util.List;

import app.resources.BindingKeys;
import app.resources.LayoutIdLookup;
import app.resources.LayoutResIds;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices start at 1 because SparseIntArray.get returns 0 for a missing key, so the checks
   * below can read 0 as "not one of this mapper's layouts".
   */
  private static final int LAYOUT_DIALOGSEARCHTAG = 1;

  private static final int LAYOUT_ITEMADDRECORDNATIVEADS = 2;

  private static final int LAYOUT_ITEMLINE = 3;

  private static final int LAYOUT_ITEMRATING = 4;

  private static final int LAYOUT_ITEMSAVETAG = 5;

  private static final int LAYOUT_ITEMSAVETAGNATIVEADS = 6;

  private static final int LAYOUT_ITEMTAGCONTENT = 7;

  private static final int LAYOUT_ITEMWRITERECORD = 8;

  private static final int LAYOUT_ITEMWRITETAG = 9;

  private static final int LAYOUT_LISTRECORDITEM = 10;

  // Maps layout resource ids to the local binding indices used below
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(10);

  static {
    // Filled once when the class loads. Each of the ten resource ids maps to a distinct local
    // index, which matches the initial capacity of 10.
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutResIds.dialog_search_tag, LAYOUT_DIALOGSEARCHTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutResIds.item_add_record_native_ads, LAYOUT_ITEMADDRECORDNATIVEADS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutResIds.item_line, LAYOUT_ITEMLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutResIds.item_rating, LAYOUT_ITEMRATING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutResIds.item_save_tag, LAYOUT_ITEMSAVETAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutResIds.item_save_tag_native_ads, LAYOUT_ITEMSAVETAGNATIVEADS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutResIds.item_tag_content, LAYOUT_ITEMTAGCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutResIds.item_write_record, LAYOUT_ITEMWRITERECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutResIds.item_write_tag, LAYOUT_ITEMWRITETAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutResIds.list_record_item, LAYOUT_LISTRECORDITEM);
  }

  /**
   * Resolves a single-root layout. For example, LayoutResIds.item_line gives index 3, so the
   * view's tag must equal "layout/item_line_0" and an ItemLineBindingImpl is returned. Any other
   * tag throws IllegalArgumentException naming the layout and the tag received.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A mapped layout whose root has no tag cannot be checked against its expected name, so this
      // case throws instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_DIALOGSEARCHTAG: {
          if ("layout/dialog_search_tag_0".equals(tag)) {
            return new DialogSearchTagBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_search_tag is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMADDRECORDNATIVEADS: {
          if ("layout/item_add_record_native_ads_0".equals(tag)) {
            return new ItemAddRecordNativeAdsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_add_record_native_ads is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLINE: {
          if ("layout/item_line_0".equals(tag)) {
            return new ItemLineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_line is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRATING: {
          if ("layout/item_rating_0".equals(tag)) {
            return new ItemRatingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_rating is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSAVETAG: {
          if ("layout/item_save_tag_0".equals(tag)) {
            return new ItemSaveTagBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_save_tag is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSAVETAGNATIVEADS: {
          if ("layout/item_save_tag_native_ads_0".equals(tag)) {
            return new ItemSaveTagNativeAdsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_save_tag_native_ads is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTAGCONTENT: {
          if ("layout/item_tag_content_0".equals(tag)) {
            return new ItemTagContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_tag_content is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWRITERECORD: {
          if ("layout/item_write_record_0".equals(tag)) {
            return new ItemWriteRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_write_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWRITETAG: {
          if ("layout/item_write_tag_0".equals(tag)) {
            return new ItemWriteTagBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_write_tag is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTRECORDITEM: {
          if ("layout/list_record_item_0".equals(tag)) {
            return new ListRecordItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_record_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id has no local index. Every index from 1 to 10 either returns
    // a binding or throws inside the switch.
    return null;
  }

  /**
   * Multi-root variant: a null or empty array returns null. For a mapped layout only the first
   * view's tag is checked for presence, and every path ends in null, so this method never builds a
   * binding.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a tag string to a layout resource id through LayoutIdLookup.layoutIds. A
   * null tag, or one missing from that map, yields 0, the same "not found" value used by the index
   * table above.
   */
  @Override
  public final int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdLookup.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding variable id into its name by reading BindingKeys.keys. The value found there
   * is returned unchanged, with no default applied here.
   */
  @Override
  public final String convertBrIdToString(int localId) {
    String tmpVal = BindingKeys.keys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new one-element list holding the base adapters library mapper, so its bindings are
   * consulted alongside this mapper's. A fresh list and a fresh mapper instance are built on each
   * call.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
