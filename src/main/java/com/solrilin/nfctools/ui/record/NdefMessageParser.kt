/*
 * Turns each NDEF record into the first parsed type whose check accepts it and drops records that
 * no check accepts.
 */
package com.solrilin.nfctools.ui.record

import android.nfc.NdefMessage
import android.nfc.NdefRecord

/**
 * Util class for creating [ParsedNdefRecord]s from {NdefMessage}s
 */
object NdefMessageParser {
    /**
     * Parse an NdefMessage
     *
     * @param message the message to be parsed
     * @return new [ParsedNdefRecord]s
     */
    fun parse(message: NdefMessage?): List<ParsedNdefRecord> {
        // A null message gives an empty list.
        return getRecords(message?.records ?: arrayOf())
    }

    fun getRecords(records: Array<NdefRecord>): List<ParsedNdefRecord> {
        val elements = mutableListOf<ParsedNdefRecord>()
        // Checks run in a fixed order and the first match wins, so the order decides which type
        // claims a record that several checks accept; each accepted record is parsed twice, once
        // inside its check and once here.
        for (record in records) {
            if (LocationRecord.isLocation(record)) {
                elements.add(LocationRecord.parse(record))
            } else if (SocialRecord.isSocial(record)) {
                elements.add(SocialRecord.parse(record))
            } else if (EmailRecord.isEmail(record)) {
                elements.add(EmailRecord.parse(record))
            } else if (UriRecord.isUri(record)) {
                elements.add(UriRecord.parse(record))
            } else if (TextRecord.isText(record)) {
                elements.add(TextRecord.parse(record))
            } else if (ContactRecord.isContact(record)) {
                elements.add(ContactRecord.parse(record))
            } else if (WifiRecord.isWifi(record)) {
                elements.add(WifiRecord.parse(record))
            }
        }
        return elements
    }
}
