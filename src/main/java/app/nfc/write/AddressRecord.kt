/*
 * Record variant that carries one address string; extraId defaults to zero.
 */
package app.nfc.write

import com.solrilin.nfctools.ui.write.Record

class AddressRecord(
    val address: String,
    id: Long,
    extraId: Long = 0L
) : Record(id, extraId)
