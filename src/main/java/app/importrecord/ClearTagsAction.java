package app.importrecord;

/**
 * Stateless action, so one shared INSTANCE serves every use.
 */
public final class ClearTagsAction extends base.BaseAction {
    public static final ClearTagsAction INSTANCE = new ClearTagsAction();
}
