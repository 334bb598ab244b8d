package tv.vhx.api.models.collection

import com.vimeo.player.ott.models.Item
import tv.vhx.api.response.ItemsPage

/**
 * Container holding a [Collection] together with a page of its items ([ItemsPage]).
 *
 * @property collection Collection model
 * @property itemsPage A page of items (Videos, Collections or Seasons)
 */
data class CollectionWithItems<out T : Item>(val collection: Collection, val itemsPage: ItemsPage<T>) {

    /**
     * This overwrites the collection's own itemsCount with the page's pagination count on every
     * construction, mutating the passed Collection in place.
     */
    init {
        // Keep the collection's item count in sync with the page's pagination total
        collection.itemsCount = itemsPage.pagination.count
    }

}
