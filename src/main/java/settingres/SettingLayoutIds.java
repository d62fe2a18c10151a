/*
 * One mutable static field, copied from the library's R when the class loads.
 */
package settingres;

import co.solvaza.library.base.R;

/**
 * Layout ids of the library's settings list.
 */
public abstract class SettingLayoutIds {
   public static int item_setting = R.layout.item_setting;
}
