/*
 * Mutable static fields copied from the library's R ids when the class loads; ViewIds holds the
 * same three ids.
 */
package commonres;

import co.solvaza.library.base.R;

/**
 * View ids of the library's subscription terms view.
 */
public abstract class CommonViewIds {
   public static int privacyPolicyTextView = R.id.privacyPolicyTextView;
   public static int termAndConditionsTextView = R.id.termAndConditionsTextView;
   public static int termTextView = R.id.termTextView;
}
