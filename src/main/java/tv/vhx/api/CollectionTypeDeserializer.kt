/*
 * Lets Gson read a CollectionType from a JSON value through CollectionType.Converter. Any
 * exception, such as asString on a non-string element, yields null instead of failing the whole
 * parse.
 */
package tv.vhx.api

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

import tv.vhx.api.models.collection.CollectionType

class CollectionTypeDeserializer : JsonDeserializer<CollectionType> {

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): CollectionType? {
        return try {
            CollectionType.Converter().fromString(json?.asString)
        } catch (e: Exception) {
            null
        }
    }
}
