/*
 * Room converters storing a list of Longs as comma-joined text.
 */
package tv.vhx.api.models

import androidx.room.TypeConverter

class LongListTypeConverter {
    @TypeConverter
    fun toLongList(value: String?): List<Long>? = value?.ifBlank { null }
        ?.split(",")
        ?.map { it.toLong() }

    @TypeConverter
    fun toString(value: List<Long>?): String? = value?.joinToString(separator = ",")
}
