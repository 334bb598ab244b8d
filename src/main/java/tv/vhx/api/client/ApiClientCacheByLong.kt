/*
 * Backs the fixed-capacity cache with a LongSparseArray keyed by Long ids; because its keys stay
 * sorted, eviction drops the entry with the smallest id.
 */
package tv.vhx.api.client

import android.util.LongSparseArray

internal class ApiClientCacheByLong<T>: AbstractApiClientCache<Long, T>() {

    private val apiCache = LongSparseArray<T>(DEFAULT_CACHE_SIZE)

    override fun currentSize(): Int = apiCache.size()

    override fun insert(id: Long, apiClient: T) {
        apiCache.put(id, apiClient)
    }

    override fun retrieve(id: Long): T? {
        return apiCache[id]
    }

    override fun removeFirst() {
        apiCache.removeAt(0)
    }
}
