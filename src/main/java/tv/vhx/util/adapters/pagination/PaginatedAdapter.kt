/*
 * Loads items into a RecyclerView adapter one page at a time and fetches the next page when the
 * user scrolls near the end of the loaded items. Attaching to a RecyclerView adds a scroll
 * listener and resets the adapter, which queues page 1. Requests wait in a set sorted by page
 * number. One request runs at a time, on a new thread, through executePageRequest, and the
 * subclass reports back by calling success or failed on it. On success the items are added (page 1
 * replaces them) and notifyPageUpdate is called; state then returns to Idle and the next queued
 * request starts.
 */
package tv.vhx.util.adapters.pagination

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import tv.vhx.util.SafeLinearLayoutManager

abstract class PaginatedAdapter<X, T : RecyclerView.ViewHolder> : RecyclerView.Adapter<T>() {

    /**
     * One page fetch. Calling success or failed passes the outcome to the callback that
     * enqueueFetchPage attached.
     */
    data class PageRequest<X> (
        val page: Int,
        var retryNumber: Int = 0,
        private val resultCallback: (Result<X>) -> Unit
    ) : Comparable<PageRequest<X>> {

        /**
         * Only the page number is compared, so the sorted queue holds one request per page. Adding
         * page 3 while page 3 is still queued is ignored, even if the callback differs.
         */
        override fun compareTo(other: PageRequest<X>): Int {
            return when {
                this.page < other.page -> -1
                this.page > other.page -> 1
                else -> 0
            }
        }

        override fun equals(other: Any?): Boolean {
            return (other as? PageRequest<X>)?.page == this.page
        }

        override fun hashCode(): Int {
            var result = page
            result = 31 * result + retryNumber
            result = 31 * result + resultCallback.hashCode()
            return result
        }

        sealed class Result<X>(val request: PageRequest<X>) {
            class Success<X>(val pageItems: List<X>, request: PageRequest<X>) : Result<X>(request)
            class Failed<X>(request: PageRequest<X>) : Result<X>(request)
        }

        fun success(items: List<X>) {
            resultCallback.invoke(PageRequest.Result.Success(items, this))
        }

        fun failed() {
            resultCallback.invoke(PageRequest.Result.Failed(this))
        }
    }

    sealed class State {
        object Idle : State()
        object Loading : State()
    }

    /**
     * Loading stops once items.size reaches this count.
     */
    abstract var totalItems: Int
    /**
     * Number of items from the end of the list at which the next page is requested; see
     * onScrolled.
     */
    open val visibleThreshold: Int = 8
    /**
     * Extra attempts allowed after a failure; with 0, the first failure ends the request.
     */
    open val maxRetries: Int = 0

    /**
     * Last page that loaded successfully; 0 means none has loaded yet.
     */
    private var currentPage = 0
    /**
     * Stays Loading while a request runs; consumeRequest starts a request only from Idle.
     */
    var state: State = State.Idle
        private set

    private val itemList = ArrayList<X>()
    val items: List<X> get() = itemList

    private var targetRecyclerView: RecyclerView? = null
    private var pageRequestQueue = sortedSetOf<PageRequest<X>>()
    private var onItemsUpdatedListenersSet = mutableSetOf<(List<X>) -> Unit>()
    private var visibleThresholdOnScrollListener = VisibleThresholdOnScrollListener()

    /**
     * Runs on a new background thread. It must end by calling success or failed on the request,
     * because only that callback sets state back to Idle.
     */
    abstract fun executePageRequest(pageRequest: PageRequest<X>)
    abstract fun onRequestTimeout(pageRequest: PageRequest<X>)
    abstract fun notifyPageUpdate(page: Int, startIndex: Int, size: Int)

    /**
     * Each attach restarts loading from page 1.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        targetRecyclerView = recyclerView
        recyclerView.addOnScrollListener(visibleThresholdOnScrollListener)
        reset()
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        targetRecyclerView = null
        recyclerView.removeOnScrollListener(visibleThresholdOnScrollListener)
    }

    /**
     * With a view attached, the list change and notifyPageUpdate run together in a block posted to
     * the view's thread. Without a view, the items are stored at once with no notification.
     * Example: page 2 arriving with 20 items already loaded and 20 new gives notifyPageUpdate(2,
     * 20, 20).
     */
    private fun dispatchItemsUpdate(fromPage: Int, newItems: List<X>) {
        targetRecyclerView?.let {
            it.post {
                if (fromPage == 1) {
                    updateAdapterItems(fromPage, newItems)
                    notifyPageUpdate(fromPage, 0, newItems.size)
                } else {
                    val preAddItemsSize = items.size
                    updateAdapterItems(fromPage, newItems)
                    notifyPageUpdate(fromPage, preAddItemsSize, newItems.size)
                }
            }
        } ?: updateAdapterItems(fromPage, newItems)
    }

    private fun updateAdapterItems(fromPage: Int, newItems: List<X>) {
        if (fromPage == 1) {
            itemList.clear()
        }
        itemList.addAll(newItems)
        onItemsUpdatedListenersSet.forEach { it.invoke(items) }
    }

    private fun clearAdapterItems(): Boolean? = targetRecyclerView?.post { itemList.clear() }

    /**
     * Empties the list, notifies the removal of the old range and queues page 1.
     */
    fun reset() {
        currentPage = 0
        visibleThresholdOnScrollListener.reset()
        val size = itemList.size
        itemList.clear()
        notifyItemRangeRemoved(0, size)
        if (size == 0) {
            notifyItemRemoved(0)
        }
        enqueueFetchPage(currentPage + 1)
    }

    private fun enqueueFetchPage(page: Int) {
        synchronized(pageRequestQueue) {
            pageRequestQueue.add(PageRequest<X>(page) {
                // The result comes on the request's thread, so it takes the queue's lock, as
                // enqueueing does.
                synchronized(pageRequestQueue) {
                    when (it) {
                        is PageRequest.Result.Success -> {
                            dispatchItemsUpdate(page, it.pageItems)
                            // currentPage advances only on success, so the next threshold hit asks
                            // for the page after this one.
                            currentPage = page
                            pageRequestQueue.remove(it.request)
                        }
                        is PageRequest.Result.Failed -> {
                            // A failed request stays queued and is retried until maxRetries is reached
                            if (it.request.retryNumber < maxRetries) {
                                it.request.retryNumber++
                            } else {
                                // With maxRetries = 2, a page is tried three times before this
                                // drops it.
                                onRequestTimeout(it.request)
                                pageRequestQueue.remove(it.request)
                            }
                        }
                    }
                    // Idle must be set before consumeRequest, which starts a request only from
                    // Idle.
                    state = State.Idle
                    consumeRequest()
                }
            })
            // Starts the new request at once if nothing is loading.
            consumeRequest()
        }
    }

    /**
     * The running request stays in the queue and is removed only in its callback. A failed request
     * therefore stays first and is started again here.
     */
    private fun consumeRequest() {
        synchronized(this.state) {
            if (state is State.Idle) {
                synchronized(pageRequestQueue) {
                    // The lowest page number pending is loaded first
                    val priorityRequest = pageRequestQueue.firstOrNull()
                    priorityRequest?.let {
                        state = State.Loading
                        Thread {
                            executePageRequest(it)
                        }.start()
                    }
                }
            }
        }
    }

    /**
     * True while fewer items are loaded than totalItems.
     */
    private val hasItemsToLoad: Boolean
        get() {
            val loadedItemsCount = items.size
            return loadedItemsCount < totalItems
        }

    private fun reachedRecyclerViewVisibleThreshold() {
        synchronized(this) {
            if (hasItemsToLoad) {
                enqueueFetchPage(currentPage + 1)
            }
        }
    }

    inner class VisibleThresholdOnScrollListener: RecyclerView.OnScrollListener() {
        /**
         * Item count at the last page request; -1 means none yet. Scroll events are ignored until
         * the count changes, so one threshold hit queues one page.
         */
        private var lastDispatchedItemsSize: Int = -1

        fun reset() {
            lastDispatchedItemsSize = -1
        }
        /**
         * Only the two layout managers named below report a position; any other yields
         * Integer.MAX_VALUE.
         */
        private fun getFirstVisibleItem(recyclerView: RecyclerView?): Int {
            return when (val recyclerViewLayoutManager = recyclerView?.layoutManager) {
                is SafeLinearLayoutManager -> recyclerViewLayoutManager.findFirstVisibleItemPosition()
                is GridLayoutManager -> recyclerViewLayoutManager.findFirstVisibleItemPosition()
                null -> {
                    return Integer.MAX_VALUE
                }
                else -> {
                    return Integer.MAX_VALUE
                }
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            val totalItemCount = items.size
            val visibleItemCount = recyclerView.childCount
            val firstVisibleItem = getFirstVisibleItem(recyclerView)
            if (lastDispatchedItemsSize == totalItemCount) {
                return
            }
            // Example: with 40 items, 10 child views and a threshold of 8, a page is requested
            // once the first visible position reaches 22.
            if (totalItemCount - visibleItemCount <= firstVisibleItem + visibleThreshold) {
                lastDispatchedItemsSize = totalItemCount
                reachedRecyclerViewVisibleThreshold()
            }
        }
    }
}
