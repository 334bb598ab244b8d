/*
 * Turns a JSON array of wrapper objects into a list of items. Each wrapper's 'entity_type' picks
 * the model class used to read its 'entity'. Products are handed whole to
 * ProductsDeserializer.from, because that method reads 'purchase_type' and 'entity' from the
 * wrapper itself.
 */
package tv.vhx.api

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.vimeo.player.ott.models.Item
import java.lang.reflect.Type
import tv.vhx.api.models.ExtraFile
import tv.vhx.api.models.collection.Collection
import tv.vhx.api.models.live.LiveEvent
import tv.vhx.api.models.video.Video

class ItemsDeserializer : JsonDeserializer<List<Item>> {

    @Throws(JsonParseException::class)
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): List<Item> {
        // A null input gives an empty list, and wrappers of unknown types are dropped by
        // mapNotNull. Every wrapper must carry 'entity_type', because asString is called on it
        // directly.
        return json?.asJsonArray?.map { it.asJsonObject }?.mapNotNull { entityObject ->
            // TODO: This could all be much simplified if the API takes the entity_type and inlines it into the entity
            when (entityObject["entity_type"].asString) {
                "collection" -> RestClient.gson.fromJson(entityObject["entity"], Collection::class.java)
                "video" -> RestClient.gson.fromJson(entityObject["entity"], Video::class.java)
                "product" -> ProductsDeserializer.from(entityObject)
                "extra" -> RestClient.gson.fromJson(entityObject["entity"], ExtraFile::class.java)
                "live_event" -> RestClient.gson.fromJson(entityObject["entity"], LiveEvent::class.java)
                else -> null
            }
        } ?: emptyList()
    }
}
