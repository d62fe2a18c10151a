/*
 * Common contract for every parsed record type, each also Parcelable so it can travel in a Parcel.
 */
package com.solrilin.nfctools.ui.record

import android.os.Parcelable

interface ParsedNdefRecord : Parcelable {

    fun type(): String

    fun displayValue(): String

    fun value(): String

    fun format(): String

    fun payload(): ByteArray
}
