package tv.vhx.api

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.vimeo.player.ott.models.Item
import java.lang.reflect.Type
import java.util.regex.Pattern
import kotlin.math.abs
import tv.vhx.api.models.ExtraFile
import tv.vhx.api.models.ItemListPage
import tv.vhx.api.models.ListLinks
import tv.vhx.api.models.collection.Collection
import tv.vhx.api.models.product.OTTProduct
import tv.vhx.api.models.video.Video

/**
 * Builds one page from a list response. Only the first array member found is read, and every other
 * member is ignored.
 */
class ItemListPageDeserializer : JsonDeserializer<ItemListPage<out Item>> {

    @Throws(JsonParseException::class)
    override fun deserialize(
        jsonElement: JsonElement, type: Type, jsonDeserializationContext: JsonDeserializationContext
    ): ItemListPage<out Item> {
        var json = jsonElement.asJsonObject

        val itemsPage = ItemListPage<Item>()

        if (json.has("count")) {
            itemsPage.count = json.get("count").asInt
        }

        if (json.has("total")) {
            itemsPage.total = json.get("total").asInt
        }

        if (json.has("_links")) {
            itemsPage.links =
                RestClient.gson.fromJson(json.get("_links"), ListLinks::class.java)
        }

        // A negative count would make ArrayList throw IllegalArgumentException, so the capacity is
        // never below 0.
        val items = ArrayList<Item>(maxOf(itemsPage.count, 0))

        /* This Pattern is to isolate the collection id from the url.
         * The input string will look like this:
         * https://vimeo.com/ondemand/username/collections/1234<optional .thumbnail>
         * So the regex will look for "collections/" followed by a one-or-more-long sequence of digits,
         * then a forward slash (if there's an embed string after the id?), then an optional forward slash
         * (if there was no embed string), and finally an optional dot (indicating the start of an embed string)
         */
        val collectionPattern = Pattern.compile("collections/[0-9]+(/|/?|.)")


        // Get rid of '_embedded' if it exists
        val embedded = json.getOrNull("_embedded")?.asJsonObject
        // From here the loop scans the members of '_embedded' instead of the top level.
        if (embedded != null) {
            json = embedded
        }

        // Now all that's left in the 'json' element are members whose JsonElements are arrays of my items
        members@ for ((_, value) in json.entrySet()) {
            // Non-array members are skipped. Without '_embedded', these include top-level count
            // and total.
            if (!value.isJsonArray) {
                continue
            }
            val array = value.asJsonArray

            // Turn type name like Iterable<<Name>> into just Name
            val typeName = type.toString().replace(Regex("[^<]*<([^>]+)>"), "$1")

            // Names of all supported classes
            val classes = supportedClasses.map { it.name }


            // The generic argument is cut out of the requested type, e.g.
            // "java.util.List<a.b.Video>" gives "a.b.Video". A supported class, including Item
            // itself, means each element is dispatched on its "type" field. Any other name is
            // loaded by reflection.
            val hasMultipleTypes = classes.contains(typeName)

            for (i in 0 until array.size()) {
                val element = array.get(i).asJsonObject
                if (hasMultipleTypes) {
                    // Then there are multiple types of items and we have to guess
                    when (element.getOrNull("type")?.asString) {
                        "video" -> items.add(RestClient.gson.fromJson(element, Video::class.java))
                        "product" -> items.add(ProductsDeserializer.from(element))
                        "file" -> items.add(RestClient.gson.fromJson(element, ExtraFile::class.java))
                        else -> {
                            // If it's none of the above, It may be a collection that doesn't have an 'entity_type'.
                            // To see if it's a collection...
                            val collection = RestClient.gson.fromJson(element, Collection::class.java)
                            // An id of 0 means the element had no usable id. The id then comes
                            // from pageUrl, e.g. ".../collections/1234/" gives 1234.
                            if (collection.id == 0L) { // The gson failed to deserialize this
                                // Without a match, the URL hash is used. -abs keeps that fallback
                                // at or below 0, and Long.MIN_VALUE stays negative. Without a
                                // pageUrl, the object's hashCode is used, which can have either
                                // sign.
                                collection.id = collection.pageUrl?.let {
                                    val m = collectionPattern.matcher(it)
                                    if (m.find()) {
                                        m.group().filter { c -> c.isDigit() }.toLong()
                                    } else {
                                        // If there is no collection id in the pageUrl, get creative
                                        -abs(it.deserializeHash())
                                    }
                                } ?: collection.hashCode().toLong()
                            }
                            items.add(collection)
                        }
                    }
                } else {
                    // An element that fails to parse or cast is logged and dropped, and the rest
                    // of the page is kept.
                    try {
                        val cls = Class.forName(typeName)
                        val item = RestClient.gson.fromJson(element, cls) as Item
                        items.add(item)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }
            }

            // Done with this classtype, move on
            break@members
        }

        itemsPage.items = items

        return itemsPage
    }

    // ------------------------------------------------------------------------------------------ //
    // region Static members
    companion object {
        /**
         * Item is included so that a page of plain Item also takes the type-dispatch path.
         */
        private val supportedClasses: Set<Class<out Item>> =
            setOf(Collection::class.java, Video::class.java, OTTProduct::class.java, Item::class.java)
    }
    // endregion

}


// ------------------------------------------------------------------------------------------ //
// region Extensions

private fun JsonObject.getOrNull(key: String): JsonElement? {
    // A key present with an explicit JSON null returns JsonNull, not null.
    return if (has(key)) {
        get(key)
    } else {
        null
    }
}

/**
 * Seed 7, multiply by 31 and add each char. For example, "ab" gives (7*31+97)*31+98 = 9832. Long
 * overflow wraps silently.
 */
private fun String.deserializeHash(): Long {
    var h = 7L
    for (i in 0 until this.length) {
        h = h * 31 + this[i].toLong()
    }
    return h
}

// endregion
