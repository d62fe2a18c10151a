/*
 * Lets Room store Date columns as epoch milliseconds in a Long and rebuild them on read.
 */
package com.solrilin.nfctools.data.local

import androidx.room.TypeConverter
import java.util.Date

class DateConverter {

    @TypeConverter
    fun fromDate(date: Date): Long {
        return date.time
    }

    @TypeConverter
    fun toDate(dateLong: Long): Date {
        return Date(dateLong)
    }
}
