/*
 * Backs the fixed-capacity cache with an insertion-ordered map keyed by String ids, so eviction
 * drops the oldest inserted key and does nothing when empty.
 */
package tv.vhx.api.client

internal class ApiClientCacheByString<T>: AbstractApiClientCache<String, T>() {

    private val apiCache: MutableMap<String, T> = mutableMapOf()

    override fun currentSize(): Int = apiCache.size

    override fun insert(id: String, apiClient: T) {
        apiCache[id] = apiClient
    }

    override fun retrieve(id: String): T? {
        return apiCache[id]
    }

    override fun removeFirst() {
        apiCache.keys.firstOrNull()?.let {
            apiCache.remove(it)
        }
    }
}
