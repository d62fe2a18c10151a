/*
 * Holds one NDEF record as its TNF code plus type, id and payload bytes, and parcels them as an
 * int followed by three byte arrays. As a plain class, its equality is by reference.
 */
package com.solrilin.nfctools.data.local.entities

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
class TagNdefRecordLocal(val tnf: Short, val type: ByteArray, val id: ByteArray, val payload: ByteArray): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // tnf is widened to Int for writing; reading narrows it back with toShort.
        parcel.writeInt(tnf.toInt())
        parcel.writeByteArray(type)
        parcel.writeByteArray(id)
        parcel.writeByteArray(payload)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<TagNdefRecordLocal> {
        /**
         * createByteArray gives null when a null array was written; !! turns that into an
         * exception.
         */
        override fun createFromParcel(parcel: Parcel): TagNdefRecordLocal {
            return TagNdefRecordLocal(
                parcel.readInt().toShort(), parcel.createByteArray()!!,
                parcel.createByteArray()!!, parcel.createByteArray()!!
            )
        }

        override fun newArray(size: Int): Array<TagNdefRecordLocal?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TagNdefRecordLocal> = Creator()
    }
}
