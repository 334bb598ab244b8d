package tv.vhx.util

import android.content.Context
import android.util.Log
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A [LinearLayoutManager] that survives the "inconsistency detected" crash RecyclerView throws when
 * an adapter changes between a notify and the next layout, as paged adapters can.
 */
class SafeLinearLayoutManager @JvmOverloads constructor(
    context: Context,
    orientation: Int = RecyclerView.VERTICAL,
    reverseLayout: Boolean = false
) : LinearLayoutManager(context, orientation, reverseLayout) {

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: IndexOutOfBoundsException) {
            // The next layout pass runs on the settled adapter, so this one can be dropped.
            Log.w("SafeLinearLayoutManager", "Inconsistent adapter during layout", e)
        }
    }
}
