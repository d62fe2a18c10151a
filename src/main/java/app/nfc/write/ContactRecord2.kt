/*
 * Record variant holding contact details as plain strings; extraId defaults to zero when not
 * given.
 */
package app.nfc.write

import com.solrilin.nfctools.ui.write.Record

class ContactRecord2(
    val name: String,
    val email: String,
    val website: String,
    val phone: String,
    val company: String,
    val address: String,
    id: Long,
    extraId: Long = 0L
) : Record(id, extraId)
