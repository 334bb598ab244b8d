/*
 * Shows the browse tab's rows in one vertical list backed by a ConcatAdapter. While the view is at
 * least started, each emission of the model's rows clears the ConcatAdapter and rebuilds it with a
 * fresh BrowseRowAdapter per row. Every row adapter gets the same view pool and reports clicks to
 * onBrowseAction.
 */
package tv.vhx.browse

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.launch
import tv.vhx.BaseFragment
import tv.vhx.R
import tv.vhx.api.analytics.Screen
import tv.vhx.routing.ItemRouter
import tv.vhx.util.SafeLinearLayoutManager

/**
 * The browse tab: one [BrowseRowAdapter] per category of the site, one under the other. A chosen
 * item opens its screen through [ItemRouter].
 */
class BrowseFragment : BaseFragment() {

    override val screen: Screen = Screen.BROWSE

    private val model: BrowseViewModel by viewModels()
    /**
     * Passed to every row adapter this fragment creates, so all rows are handed one pool.
     */
    private val recycledViewPool = RecyclerView.RecycledViewPool()
    private val itemRouter = ItemRouter(Screen.BROWSE)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflate(inflater, R.layout.fragment_browse, container)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val rowsView = view.findViewById<RecyclerView>(R.id.browse_rows)
        rowsView.layoutManager = SafeLinearLayoutManager(view.context)
        val concatAdapter = ConcatAdapter()
        rowsView.adapter = concatAdapter

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is started; it is cancelled on stop and starts
            // over on the next start.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                model.rows.collect { rows ->
                    concatAdapter.adapters.toList().forEach { concatAdapter.removeAdapter(it) }
                    // Old adapters were removed just above, so each emission replaces the rows;
                    // null rows leave the list empty.
                    rows.orEmpty().forEach { row ->
                        val rowAdapter = BrowseRowAdapter(viewLifecycleOwner.lifecycleScope, BrowseRow.ItemCallback, recycledViewPool, ::onBrowseAction)
                        rowAdapter.submitData(row)
                        concatAdapter.addAdapter(rowAdapter)
                    }
                }
            }
        }
    }

    /**
     * With no home activity, the selection is dropped.
     */
    private fun onBrowseAction(action: BrowseAction) {
        when (action) {
            is BrowseAction.ItemSelected -> homeActivity?.navigateTo(itemRouter.getTargetFor(action.itemContext))
        }
    }

    override fun onBackPressed(): Boolean = false
}
