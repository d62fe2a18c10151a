/*
 * Stores RecordType columns as the enum constant's name and reads them back by that name.
 */
package com.solrilin.nfctools.data.local

import androidx.room.TypeConverter
import app.nfc.write.RecordType

class RecordTypeConverter {

    @TypeConverter
    fun fromType(recordAction: RecordType): String {
        return recordAction.name
    }

    @TypeConverter
    fun toType(recordAction: String): RecordType {
        // valueOf throws IllegalArgumentException for a stored string that matches no constant.
        return RecordType.valueOf(recordAction)
    }
}
