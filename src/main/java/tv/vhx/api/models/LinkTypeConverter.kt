/*
 * Room converters storing a Link as its href string, with nulls passing through.
 */
package tv.vhx.api.models

import androidx.room.TypeConverter

@Suppress("unused")
class LinkTypeConverter {
    @TypeConverter
    fun toLink(value: String?): Link? = value?.let(::Link)

    @TypeConverter
    fun toString(value: Link?): String? = value?.href
}
