/*
 * Holds contact fields in mutable properties and serializes them into vCard text with the
 * VCardCostant keys. Phone numbers and emails are lists that may contain duplicates, and the set
 * methods edit entries in place by value. buildString writes a fixed field order, skipping empty
 * values. The Parcelable part writes a single marker int, and CREATOR reads that int back and
 * returns a VCard with its default field values.
 */
package com.solrilin.nfctools.ui.record

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import androidx.annotation.Keep

@Keep
class VCard : Parcelable {
    var name = ""
    var formattedName = ""
    var title = ""
    var company = ""
    var address = ""
    var telephones: MutableList<String> = ArrayList()
    var emails: MutableList<String> = ArrayList()
    var url = ""
    var note = ""

    fun addTelephone(telephone: String) {
        telephones.add(telephone)
    }

    fun addEmail(email: String) {
        emails.add(email)
    }

    /**
     * An empty name falls back to formattedName, even when that is empty too.
     */
    fun displayName(): String {
        return if (name.length == 0) formattedName else name
    }

    /**
     * Replaces every entry equal to oldNumber, not only the first; nothing changes if none match.
     */
    fun setTelephone(oldNumber: String, newNumber: String) {
        for (i in telephones.indices) if (telephones.get(i) == oldNumber) telephones[i] = newNumber
    }

    fun setEmail(oldEmail: String, newEmail: String) {
        for (i in emails.indices) if (emails.get(i) == oldEmail) emails[i] = newEmail
    }

    /**
     * Order is begin, version, name, formatted name, address, company, title, URL, note, emails,
     * phones, end; for example, name "A" with one phone "1" gives BEGIN, VERSION, N:A, the phone
     * line and END, separated by KEY_LINE_ESCAPE.
     */
    fun buildString(): String {
        val sb = StringBuilder()
        sb.append(VCardCostant.KEY_BEGIN_VCARD)
        sb.append(VCardCostant.KEY_LINE_ESCAPE)
        sb.append(VCardCostant.KEY_VERSION)
            .append(VCardCostant.KEY_LINE_ESCAPE)
        // Name is the only field appended without a leading separator, because the version line
        // already ends with one; every later field starts with KEY_LINE_ESCAPE.
        if (!TextUtils.isEmpty(name)) sb.append(VCardCostant.KEY_NAME).append(":").append(name)
        if (!TextUtils.isEmpty(formattedName)) sb.append(VCardCostant.KEY_LINE_ESCAPE)
            .append(VCardCostant.KEY_FORMATTEDNAME).append(":").append(formattedName)
        if (!TextUtils.isEmpty(address)) sb.append(VCardCostant.KEY_LINE_ESCAPE)
            .append(VCardCostant.KEY_ADDRESS).append(":").append(address)
        if (!TextUtils.isEmpty(company)) sb.append(VCardCostant.KEY_LINE_ESCAPE)
            .append(VCardCostant.KEY_COMPANY).append(":").append(company)
        if (!TextUtils.isEmpty(title)) sb.append(VCardCostant.KEY_LINE_ESCAPE)
            .append(VCardCostant.KEY_TITLE).append(":").append(title)
        if (!TextUtils.isEmpty(url)) sb.append(VCardCostant.KEY_LINE_ESCAPE).append(VCardCostant.KEY_WEB)
            .append(":").append(url)
        if (!TextUtils.isEmpty(note)) sb.append(VCardCostant.KEY_LINE_ESCAPE).append(VCardCostant.KEY_NOTE)
            .append(":").append(note)

        // Each non-empty address gets its own repeated email line in list order, and blank entries
        // are skipped.
        if (!emails.isEmpty()) {
            for (mail in emails) {
                if (!TextUtils.isEmpty(mail)) {
                    sb.append(VCardCostant.KEY_LINE_ESCAPE).append(VCardCostant.KEY_EMAIL).append(":")
                        .append(mail)
                }
            }
        }
        if (!telephones.isEmpty()) {
            for (tel in telephones) {
                if (!TextUtils.isEmpty(tel)) {
                    sb.append(VCardCostant.KEY_LINE_ESCAPE).append(VCardCostant.KEY_PHONE).append(":")
                        .append(tel)
                }
            }
        }
        // The end marker always follows a separator, so an otherwise empty card still has begin,
        // version and end.
        sb.append(VCardCostant.KEY_LINE_ESCAPE).append(VCardCostant.KEY_END_VCARD)
        return sb.toString()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VCard> = object : Parcelable.Creator<VCard> {
            // Reading the one int keeps the parcel position in step with writeToParcel.
            override fun createFromParcel(parcel: Parcel): VCard {
                parcel.readInt()
                return VCard()
            }

            override fun newArray(i: Int): Array<VCard?> {
                return arrayOfNulls(i)
            }
        }
    }
}
