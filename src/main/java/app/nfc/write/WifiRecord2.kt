package app.nfc.write

import com.solrilin.nfctools.ui.write.Record

/**
 * id sits between password and authentication, so positional calls must keep it there.
 */
class WifiRecord2(
    val ssid: String,
    val password: String,
    id: Long,
    val authentication: String,
    val encryption: String,
    extraId : Long = 0L
) : Record(id, extraId)
