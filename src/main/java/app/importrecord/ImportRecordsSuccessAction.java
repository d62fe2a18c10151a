/*
 * Navigation action that carries a record count. It is compared by value, so two instances with
 * the same count are equal and hash alike.
 */
package app.importrecord;

public final class ImportRecordsSuccessAction extends app.nfc.write.NavigationAction {
    public final int numberRecord;

    public ImportRecordsSuccessAction(int i) {
        numberRecord = i;
    }

    @Override public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ImportRecordsSuccessAction)) {
            return false;
        }
        ImportRecordsSuccessAction i = (ImportRecordsSuccessAction) other;
        // Only numberRecord is compared. For example, an instance built with 3 equals another
        // built with 3 but not one built with 4.
        return numberRecord == i.numberRecord;
    }

    @Override public int hashCode() {
        return Integer.hashCode(numberRecord);
    }

    @Override public String toString() {
        return new StringBuilder("ImportRecordsSuccessAction(numberRecord=").append(numberRecord).append(')').toString();
    }
}
