/*
 * One mutable static field, copied from the library's R when the class loads.
 */
package commonres;

import co.solvaza.library.base.R;

/**
 * String ids of the library's store screen.
 */
public abstract class CommonStringIds {
   public static int subscription_term = R.string.subscription_term;
}
