/*
 * Runs the featured row's auto-advance: each bind cancels the earlier loop. When the stored
 * setting is on, it starts a coroutine in the lifecycle scope that smooth-scrolls every five
 * seconds to the cell after the first visible one. Clear cancels that coroutine.
 */
package tv.vhx.browse

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import tv.vhx.api.models.collection.ThumbnailType

/**
 * The featured row: large cells without a title row, which move on by themselves every few
 * seconds while [AutoScrollEnabledPreference] is on.
 */
class FeaturedBrowseRowViewHolder(
    view: View,
    private val lifecycleScope: CoroutineScope,
    thumbnailType: ThumbnailType,
    onBrowseItemSelectedListener: (BrowseAction) -> Unit
) : BrowseRowViewHolder(view, lifecycleScope, thumbnailType, onBrowseItemSelectedListener) {

    private val autoScrollEnabled = AutoScrollEnabledPreference(view.context)
    private var autoScrollJob: Job? = null

    override fun bind(row: BrowseRow.CategoryRow) {
        super.bind(row)
        // Cancelling first keeps one loop per holder across rebinds, and the setting is read only
        // at bind.
        autoScrollJob?.cancel()
        if (autoScrollEnabled.value) {
            autoScrollJob = lifecycleScope.launch {
                while (isActive) {
                    delay(AUTO_SCROLL_DELAY_MS)
                    val count = itemsView.adapter?.itemCount ?: 0
                    if (count > 1) {
                        val current = (itemsView.layoutManager as? LinearLayoutManager)
                            ?.findFirstVisibleItemPosition() ?: 0
                        // With 4 cells and cell 3 first visible, (3 + 1) % 4 = 0 goes back to the
                        // first cell, and fewer than 2 cells skip the scroll.
                        itemsView.smoothScrollToPosition((current + 1) % count)
                    }
                }
            }
        }
    }

    override fun clear() {
        autoScrollJob?.cancel()
        autoScrollJob = null
        super.clear()
    }

    companion object {
        private const val AUTO_SCROLL_DELAY_MS = 5000L
    }
}
