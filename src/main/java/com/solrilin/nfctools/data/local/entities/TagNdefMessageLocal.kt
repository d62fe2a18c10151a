/*
 * Carries a list of NDEF records across a Parcel. It writes a count followed by each record's own
 * parcel form, and rebuilds the list in the same order on read.
 */
package com.solrilin.nfctools.data.local.entities

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import java.util.ArrayList

@Keep
data class TagNdefMessageLocal(val mRecords: List<TagNdefRecordLocal>) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The count prefix tells createFromParcel how many records to read; an empty list writes
        // only 0.
        parcel.writeInt(mRecords.size)
        mRecords.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<TagNdefMessageLocal> {
        override fun createFromParcel(parcel: Parcel): TagNdefMessageLocal {
            // Reads exactly count records back-to-back, so count 2 consumes two records and leaves
            // the parcel positioned after them.
            val count = parcel.readInt()
            val mRecords = ArrayList<TagNdefRecordLocal>(count)
            (0 until count).forEach { _ ->
                mRecords.add(TagNdefRecordLocal.CREATOR.createFromParcel(parcel))
            }
            return TagNdefMessageLocal(mRecords)
        }

        override fun newArray(size: Int): Array<TagNdefMessageLocal?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TagNdefMessageLocal> = Creator()
    }
}
