/*
 * Holds one shared FlowStatus, constructed with a null argument.
 */
package app.importrecord;

public abstract class ActionFactory {
    public static final FlowStatus INSTANCE = new FlowStatus(null);
}
