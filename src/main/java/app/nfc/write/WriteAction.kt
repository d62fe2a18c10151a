/*
 * Navigation action carrying the records chosen for writing and the size sent with them. Equality
 * covers both fields, and the hash is 31 times the records' hash plus writeSize, so equal actions
 * hash alike.
 */
package app.nfc.write

import com.solrilin.nfctools.ui.write.Record

class WriteAction(
    val records: List<Record>,
    val writeSize: Int
): NavigationAction() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WriteAction) return false

        if (this.records != other.records) return false
        if (this.writeSize != other.writeSize) return false

        return true
    }

    override fun hashCode(): Int {
        var result = records.hashCode()
        result = 31 * result + writeSize
        return result
    }

    override fun toString(): String {
        return "WriteAction(records=$records, writeSize=$writeSize)"
    }
}
