package tv.vhx.api.client

/**
 * Cache with a fixed capacity that evicts an entry before inserting into a full cache.
 */
internal abstract class AbstractApiClientCache<X, T> {

    /**
     * How many objects are currently in the cache.
     */
    protected abstract fun currentSize(): Int

    /**
     * Stores the object under id, replacing any object already stored under the same id.
     */
    protected abstract fun insert(id: X, apiClient: T)

    /**
     * Returns null when nothing is stored under id, which makes get() create and put a new object.
     */
    protected abstract fun retrieve(id: X): T?

    protected abstract fun removeFirst()

    /**
     * When the cache already holds DEFAULT_CACHE_SIZE entries, one entry is evicted first, even if
     * id is already present, so a full cache that re-puts an existing id ends with one fewer
     * entry.
     */
    fun put(id: X, apiClient: T): T {
        // If the cache size is full...
        if (currentSize() == DEFAULT_CACHE_SIZE) {
            // ... make room by removing an entry.
            removeFirst()
        }
        // Inserts the new object.
        insert(id, apiClient)
        // Returns the added object.
        return apiClient
    }

    /**
     * Gets a cached object if it exists, else creates one.
     */
    fun get(id: X, init: () -> T): T = retrieve(id) ?: put(id, init())

    /**
     * DEFAULT_CACHE_SIZE also sizes the backing store in ApiClientCacheByLong.
     */
    companion object {

        const val DEFAULT_CACHE_SIZE = 10
    }
}
