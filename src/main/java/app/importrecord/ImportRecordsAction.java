package app.importrecord;

/**
 * Stateless action shared through its single INSTANCE.
 */
public final class ImportRecordsAction extends base.BaseAction {
    public static final ImportRecordsAction INSTANCE = new ImportRecordsAction();
}
