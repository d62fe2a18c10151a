/*
 * Mutable static fields, copied from the library's R layout ids when the class first loads.
 */
package commonres;

import co.solvaza.library.base.R;

/**
 * Layout ids of the library's store screen.
 */
public abstract class CommonLayoutIds {
   public static int item_purchase_store = R.layout.item_purchase_store;
   public static int subcription_terms_view = R.layout.subcription_terms_view;
}
