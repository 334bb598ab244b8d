/*
 * Builds product lists from JSON arrays whose entries are either wrappers marked with
 * 'entity_type' "product" or bare products with no 'entity_type'. Wrapped entries go through from,
 * which ItemsDeserializer also uses.
 */
package tv.vhx.api

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import java.lang.reflect.Type
import tv.vhx.api.models.product.OTTProduct
import tv.vhx.api.models.product.purchased.PurchasedProduct

class ProductsDeserializer : JsonDeserializer<List<OTTProduct>> {

    @Throws(JsonParseException::class)
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): List<OTTProduct> {
        return json?.asJsonArray?.map { it.asJsonObject }?.mapNotNull { entityObject ->
            val entityType = entityObject["entity_type"]?.asString

            // For example, {"entity_type":"product",...} goes through from, {"id":5} is read
            // directly as an OTTProduct, and {"entity_type":"video"} is dropped.
            if (entityType == "product") {
                from(entityObject)
            } else if (entityType == null) {
                RestClient.gson.fromJson(entityObject, OTTProduct::class.java)
            } else {
                null
            }
        } ?: emptyList()
    }

    companion object {

        // A purchase entry carries its product in 'entity'; the remaining properties are
        // merged into that product as 'purchase_info'
        fun from(entry: JsonObject): OTTProduct {
            // Without 'purchase_type', only the wrapped 'entity' is read, as a plain OTTProduct.
            return if (entry["purchase_type"] == null) {
                RestClient.gson.fromJson(entry["entity"], OTTProduct::class.java)
            } else {
                // Here 'entity' must be a JSON object, or the cast throws; it is changed in place,
                // so the caller's entry gains 'purchase_info' too.
                val entity = entry["entity"] as JsonObject
                // The copy is taken before 'purchase_info' is added, so info never contains
                // itself: {purchase_type:"rent", entity:{id:1}} becomes {id:1,
                // purchase_info:{purchase_type:"rent"}}.
                val info = entry.deepCopy().apply { remove("entity") }

                entity.add("purchase_info", info)

                RestClient.gson.fromJson(entity, PurchasedProduct::class.java)
            }
        }
    }
}
