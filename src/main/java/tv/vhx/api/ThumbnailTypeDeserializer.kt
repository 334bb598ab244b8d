/*
 * Reads a JSON string into a ThumbnailType through its Converter, and gives null instead of
 * throwing.
 */
package tv.vhx.api

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import tv.vhx.api.models.collection.ThumbnailType
import java.lang.reflect.Type

class ThumbnailTypeDeserializer : JsonDeserializer<ThumbnailType> {
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): ThumbnailType? =
        try {
            ThumbnailType.Converter().fromString(json?.asString)
        } catch (exception: Exception) {
            // Any conversion failure, including a missing string, leaves the value null.
            null
        }
}
