/*
 * Rebuilds a ReadTagItem from a Parcel for Android's Parcelable mechanism.
 */
package app.tag

import android.nfc.NdefMessage
import android.os.Parcel
import android.os.Parcelable
import com.solrilin.nfctools.ui.read.ReadTagItem

/**
 * Reads a ReadTagItem back in the order ReadTagItem.writeToParcel writes it.
 */
class ReadTagItemCreator : Parcelable.Creator<ReadTagItem> {
    override fun createFromParcel(parcel: Parcel): ReadTagItem {
        // The fields must be read in exactly the order the writer uses. Booleans travel as ints,
        // where nonzero means true. Each !! read throws if that string was written as null.
        return ReadTagItem(
            parcel.readParcelable(NdefMessage::class.java.classLoader),
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt() != 0
        )
    }

    override fun newArray(size: Int): Array<ReadTagItem?> = arrayOfNulls(size)
}
