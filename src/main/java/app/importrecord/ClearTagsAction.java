/*
 * Single shared instance of this navigation action; it declares no fields.
 */
package app.importrecord;

public final class ClearTagsAction extends app.nfc.write.NavigationAction {
    public static final ClearTagsAction INSTANCE = new ClearTagsAction();
}
