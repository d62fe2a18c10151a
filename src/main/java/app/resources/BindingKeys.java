/*
 * Maps the int keys 0 and 1 to the names "_all" and "data".
 */
package app.resources;

import android.util.SparseArray;

public abstract class BindingKeys {
   public static final SparseArray<String> keys = new SparseArray<>(2);

   static {
      keys.put(0, "_all");
      keys.put(1, "data");
   }
}
