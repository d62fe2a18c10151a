/*
 * Single shared instance of this navigation action; it declares no fields.
 */
package app.importrecord;

public final class ImportRecordsAction extends app.nfc.write.NavigationAction {
    public static final ImportRecordsAction INSTANCE = new ImportRecordsAction();
}
