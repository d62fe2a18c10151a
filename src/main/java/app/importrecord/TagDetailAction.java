/*
 * Navigation action that holds a tag id. Its equality, hash and text form all depend on that id
 * alone.
 */
package app.importrecord;

public final class TagDetailAction extends app.nfc.write.NavigationAction {
    public final long tagId;

    public TagDetailAction(long tagId) {
        this.tagId = tagId;
    }

    @Override public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TagDetailAction)) {
            return false;
        }

        TagDetailAction otherAction = (TagDetailAction) other;
        // Instances built with the same id, such as 42, are equal and hash the same through
        // Long.hashCode.
        return tagId == otherAction.tagId;
    }

    @Override public int hashCode() {
        return Long.hashCode(tagId);
    }

    @Override public String toString() {
        return new StringBuilder("TagDetailAction(tagId=").append(tagId).append(')').toString();
    }
}
