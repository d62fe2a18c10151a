/*
 * Navigation directions that carry a single tag id. getActionId returns the fixed action resource,
 * and getArguments packs the id into a new Bundle on each call.
 */
package app.importrecord;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import app.resources.IdRes;

public final class ActionListImportTagToImportRecord implements NavDirections {
    public final long tagId;
    public final int actionId;

    public ActionListImportTagToImportRecord(long tagId) {
        this.tagId = tagId;
        // Every instance gets the same action id, so only tagId tells two instances apart.
        actionId = IdRes.action_list_import_tag_to_import_record;
    }

    @Override public int getActionId() {
        return actionId;
    }

    @Override public Bundle getArguments() {
        Bundle result = new Bundle();
        // The bundle key is tagIdArg; toString uses the same name as its label.
        result.putLong("tagIdArg", tagId);

        return result;
    }

    @Override public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ActionListImportTagToImportRecord)) {
            return false;
        }

        ActionListImportTagToImportRecord locationVar = (ActionListImportTagToImportRecord) other;
        // Equality uses only tagId, and hashCode uses only tagId through Long.hashCode, so the two
        // stay consistent. For example, two instances built with 7 are equal and hash alike.
        return tagId == locationVar.tagId;
    }

    @Override public int hashCode() {
        return Long.hashCode(tagId);
    }

    @Override public String toString() {
        return new StringBuilder("ActionListImportTagToImportRecord(tagIdArg=").append(tagId)
                .append(')').toString();
    }
}
