/*
 * Reads a metadata tag from a JSON string value and writes it back as a plain JSON string of its
 * name.
 */
package tv.vhx.api

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.vimeo.player.ott.models.video.metadata.Tag
import java.lang.reflect.Type

class MetadataTagDeserializer : JsonDeserializer<Tag>, JsonSerializer<Tag> {

    @Throws(JsonParseException::class)
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): Tag {
        return try {
            // Any failure here, such as an object or array element where a string was expected,
            // yields an empty Tag() instead of an error.
            Tag(json?.asString)
        } catch (e: Exception) {
            Tag()
        }
    }

    override fun serialize(src: Tag?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement {
        // A null tag, or a tag with no name, is written as an empty string.
        return JsonPrimitive(src?.name ?: "")
    }
}
