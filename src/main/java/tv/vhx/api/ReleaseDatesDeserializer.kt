/*
 * Parses a JSON array into release dates, dropping any element that fails to parse, so one bad
 * entry leaves the rest of the list intact.
 */
package tv.vhx.api

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.vimeo.player.ott.models.video.metadata.ReleaseDate
import java.lang.reflect.Type

class ReleaseDatesDeserializer: JsonDeserializer<List<ReleaseDate>?> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): List<ReleaseDate>? {
        val validList = json?.asJsonArray?.map { it.asJsonObject }?.mapNotNull {
            runCatching {
                RestClient.gson.fromJson(it, ReleaseDate::class.java)
            }.getOrNull()
        }

        // A null json gives an empty list rather than null.
        return validList ?: emptyList()
    }
}
