/*
 * Six public static int fields, none final, holding consecutive values from 2131820544 for
 * add_record_nav_graph through 2131820549 for write_nav_graph.
 */
package app.resources;

public abstract class NavGraphResIds {
   public static int add_record_nav_graph = 2131820544;
   public static int import_record_nav_graph = 2131820545;
   public static int main_nav_graph = 2131820546;
   public static int onboard_nav_graph = 2131820547;
   public static int onboard_new_user_nav_graph = 2131820548;
   public static int write_nav_graph = 2131820549;
}
