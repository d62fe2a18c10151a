/*
 * Compile-time constants in a companion object, so Kotlin and Java callers read them as
 * VCardCostant.KEY_... without an instance.
 */
package com.solrilin.nfctools.ui.record

/**
 * The vCard property names and separators that [VCard.buildString] writes and
 * [ContactRecord.populateMap] splits on: one "KEY:value" property a line.
 */
class VCardCostant {
    companion object {
        const val KEY_BEGIN_VCARD = "BEGIN:VCARD"
        const val KEY_END_VCARD = "END:VCARD"
        /**
         * A whole line, key and value together, so it is written as it stands and not built from
         * KEY_SPLIT.
         */
        const val KEY_VERSION = "VERSION:3.0"
        const val KEY_LINE_ESCAPE = "\n"
        /**
         * Lines are joined and split on a lone \n, with no carriage return.
         */
        const val KEY_SEPARATOR = "\n"
        const val KEY_SPLIT = ":"
        const val KEY_NAME = "N"
        const val KEY_FORMATTEDNAME = "FN"
        const val KEY_TITLE = "TITLE"
        const val KEY_COMPANY = "ORG"
        const val KEY_ADDRESS = "ADR"
        const val KEY_EMAIL = "EMAIL"
        const val KEY_PHONE = "TEL"
        const val KEY_WEB = "URL"
        const val KEY_NOTE = "NOTE"
    }
}
