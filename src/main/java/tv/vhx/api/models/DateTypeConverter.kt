/*
 * Room converters storing Date as epoch milliseconds, passing null through both ways.
 */
package tv.vhx.api.models

import androidx.room.TypeConverter
import java.util.Date

class DateTypeConverter {
    @TypeConverter
    fun toDate(value: Long?): Date? =
        value?.let(::Date)

    @TypeConverter
    fun toLong(value: Date?): Long? = value?.time
}
