/*
 * Holds a scanned tag's NDEF message and properties, and parcels them so they can travel in a
 * Bundle or Intent. writeToParcel writes the nested message first and then each field in a fixed
 * order. Creator reads them back in that same order. Reordering either side corrupts every field
 * after the change.
 */
package com.solrilin.nfctools.data.local.entities

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class ReadTagLocal(
    val ndfMessage: TagNdefMessageLocal,
    val isWritable: Boolean,
    val canMakeReadOnly: Boolean,
    val size: String,
    val tagType: String,
    val serialNumber: String,
    val dataFormat: String,
    val atqa: String,
    val sak: String
) : Parcelable {
    /**
     * Booleans are stored as 1 or 0, since Parcel is not given a boolean here; on reading, any
     * non-zero value means true.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        ndfMessage.writeToParcel(parcel, flags)
        parcel.writeInt(if (isWritable) 1 else 0)
        parcel.writeInt(if (canMakeReadOnly) 1 else 0)
        parcel.writeString(size)
        parcel.writeString(tagType)
        parcel.writeString(serialNumber)
        parcel.writeString(dataFormat)
        parcel.writeString(atqa)
        parcel.writeString(sak)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ReadTagLocal> {
        override fun createFromParcel(parcel: Parcel): ReadTagLocal {
            // The message is rebuilt first because it sits at the front of the parcel; a null
            // string in any later slot makes !! throw.
            return ReadTagLocal(
                TagNdefMessageLocal.CREATOR.createFromParcel(parcel),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ReadTagLocal?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReadTagLocal> = Creator()
    }
}
