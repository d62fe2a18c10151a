/*
 * Static final fields, each read from co.solvaza.library.base.R on first use of ViewIds, one per
 * view id name.
 */
package res;

import co.solvaza.library.base.R;

/** The view ids the co.solvaza.library.base bindings look up, as aapt numbers them. */
public final class ViewIds {
    /**
     * Field names copy the resource names exactly, mixed styles included, so a field can be found
     * by its view's id name.
     */
    public static final int btn_close = R.id.btn_close;
    public static final int descriptionTextView = R.id.descriptionTextView;
    public static final int endSkuView = R.id.endSkuView;
    public static final int iconImage = R.id.iconImage;
    public static final int img_background = R.id.img_background;
    /**
     * listSetingView is spelled as the resource spells it, and the field and resource names must
     * stay matched.
     */
    public static final int listSetingView = R.id.listSetingView;
    public static final int listView = R.id.listView;
    public static final int loadingTitleTextView = R.id.loadingTitleTextView;
    public static final int nameTextView = R.id.nameTextView;
    public static final int priceTextView = R.id.priceTextView;
    /**
     * privacyPolicyTextView, termAndConditionsTextView and termTextView are also copied in
     * CommonViewIds from the same R fields, so both classes hold equal values.
     */
    public static final int privacyPolicyTextView = R.id.privacyPolicyTextView;
    public static final int progressView = R.id.progressView;
    public static final int skuIcon = R.id.skuIcon;
    public static final int skuTextView = R.id.skuTextView;
    public static final int spin_kit = R.id.spin_kit;
    public static final int subscriptionTermsTextView = R.id.subscriptionTermsTextView;
    public static final int subscriptionTermsView = R.id.subscriptionTermsView;
    public static final int termAndConditionsTextView = R.id.termAndConditionsTextView;
    public static final int termTextView = R.id.termTextView;
    /**
     * tvPrivacy and tvTerm are separate R entries, so their values differ from
     * privacyPolicyTextView and termTextView.
     */
    public static final int tvPrivacy = R.id.tvPrivacy;
    public static final int tvTerm = R.id.tvTerm;
}
