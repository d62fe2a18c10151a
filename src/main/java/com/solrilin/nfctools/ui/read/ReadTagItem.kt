/*
 * Carries a scanned tag's NDEF message and its reported properties between components as a
 * Parcelable. writeToParcel writes the fields in declaration order, with booleans as int 1 or 0.
 * ReadTagItemCreator, exposed as CREATOR, has to read them back in that same order.
 */
package com.solrilin.nfctools.ui.read

import android.nfc.NdefMessage
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.tag.ReadTagItemCreator

@Keep
data class ReadTagItem(
    val ndfMessage: NdefMessage?,
    val isWritable: Boolean,
    val canMakeReadOnly: Boolean,
    val size: String,
    val tagType: String,
    val serialNumber: String,
    val dataFormat: String,
    val atqa: String,
    val sak: String,
    val isTagPasswordProtected: Boolean = false,
) : Parcelable {

    /**
     * Zero: the parcel holds no file descriptors.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            // ndfMessage may be null, in which case writeParcelable writes a null marker instead
            // of the message.
            writeParcelable(ndfMessage, flags)
            writeInt(if (isWritable) 1 else 0)
            writeInt(if (canMakeReadOnly) 1 else 0)
            writeString(size)
            writeString(tagType)
            writeString(serialNumber)
            writeString(dataFormat)
            writeString(atqa)
            writeString(sak)
            writeInt(if (isTagPasswordProtected) 1 else 0)
        }
    }

    companion object {
        @JvmField
        @Suppress("unused")
        val CREATOR = ReadTagItemCreator()
    }
}
