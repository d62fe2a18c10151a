/*
 * Each static final field takes its value from co.solvaza.library.base.R when Layouts is first
 * initialized, and keeps the resource's name.
 */
package res;

import co.solvaza.library.base.R;

/** The library layouts the co.solvaza.library.base bindings inflate, as aapt numbers them. */
public final class Layouts {
    public static final int item_purchase_store = R.layout.item_purchase_store;
    public static final int item_setting = R.layout.item_setting;
    public static final int loading_view = R.layout.loading_view;
    public static final int loading_view_ds = R.layout.loading_view_ds;
    public static final int setting_fragment = R.layout.setting_fragment;
    public static final int store_fragment = R.layout.store_fragment;
    /**
     * Named exactly as the resource, subcription_terms_view, as CommonLayoutIds also names it.
     */
    public static final int subcription_terms_view = R.layout.subcription_terms_view;
}
