/*
 * Maps a JSON string onto a PurchaseType through its Converter.
 */
package tv.vhx.api

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import java.lang.reflect.Type
import tv.vhx.api.models.product.PurchaseInfo.PurchaseType

class PurchaseTypeDeserializer : JsonDeserializer<PurchaseType> {

    @Throws(JsonParseException::class)
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): PurchaseType? {
        return try {
            // A null element passes null to fromString, and anything thrown here gives null
            // instead of a parse error.
            PurchaseType.Converter().fromString(json?.asString)
        } catch (e: Exception) {
            null
        }
    }
}
