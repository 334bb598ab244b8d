/*
 * Shows the user's purchases as a paged list. The view model's paging flow feeds the inherited
 * adapter while the view is started, and both loadContent and returning to the foreground reload
 * that data.
 */
package tv.vhx.lists.tvod

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import tv.vhx.api.analytics.Screen
import tv.vhx.lists.UserListFragment

open class PurchaseListFragment: UserListFragment<PurchaseViewModel>() {
    override val model: PurchaseViewModel by viewModels()

    /**
     * The init block runs at construction, before onViewCreated, so the adapter carries the
     * purchases flag before any page is submitted.
     */
    init {
        adapter.isPurchasesAdapter = true
    }

    override val screen: Screen = Screen.PURCHASES

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observe the paged items
        lifecycleScope.launch {
            // Collection stops when the view falls below STARTED and restarts on return, while
            // collectLatest drops an unfinished submit when newer paging data arrives.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                model.itemsFlow.collectLatest { pagingData ->
                    adapter.submitData(pagingData)
                }
            }
        }
    }

    override fun loadContent() {
        model.invalidate()
    }
    
    /**
     * Expired-purchase deletion is requested before the adapter refresh.
     */
    override fun onEnteredForeground() {
        super.onEnteredForeground()
        // Auto-delete expired purchases
        model.deleteExpiredPurchases()
        // Refresh the list
        adapter.refresh()
    }
}
