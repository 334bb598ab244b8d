/*
 * Subclasses supply the view model and feed the shared adapter; MyListFragment, for one, collects
 * its model's paging flow into it and overrides loadContent and removeFromMyList. Row actions
 * reach onItemAction, which turns a selection into a navigation target through ItemRouter and a
 * removal into a call with the row's position and the item's id.
 */
package tv.vhx.lists

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import tv.vhx.BaseFragment
import tv.vhx.R
import tv.vhx.api.analytics.Screen
import tv.vhx.collection.viewholders.VHXListItemHolder
import tv.vhx.routing.ItemRouter
import tv.vhx.util.SafeLinearLayoutManager

/**
 * A library tab that pages one of the user's lists ([UserListAdapter]) from its [model]. A tapped
 * item opens its screen; a removal request goes to [removeFromMyList].
 */
abstract class UserListFragment<VM : UserListViewModel> : BaseFragment(), UserListAdapter.ActionListener {

    abstract val model: VM

    /**
     * Created with the fragment rather than with its view, so the same adapter outlives a
     * recreated view and is set on each newly inflated RecyclerView.
     */
    val adapter = UserListAdapter(::onItemAction, this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflate(inflater, R.layout.fragment_user_list, container)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RecyclerView>(R.id.user_list).apply {
            layoutManager = SafeLinearLayoutManager(view.context)
            adapter = this@UserListFragment.adapter
        }
    }

    /**
     * Reloads the list from the start.
     */
    open fun loadContent() {}

    private fun onItemAction(action: VHXListItemHolder.ListItemAction) {
        // A null screen falls back to LIBRARY for routing, and without a homeActivity the
        // selection is dropped.
        when (action) {
            is VHXListItemHolder.ListItemAction.Select ->
                homeActivity?.navigateTo(ItemRouter(screen ?: Screen.LIBRARY).getTargetFor(action.itemContext))
            is VHXListItemHolder.ListItemAction.Remove ->
                removeFromMyList(action.position, action.itemContext.item.id)
        }
    }

    override fun onBackPressed(): Boolean = false
}
