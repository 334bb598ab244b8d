package tv.vhx.lists.mylist

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import tv.vhx.api.analytics.Screen
import tv.vhx.controllers.UserController
import tv.vhx.lists.Listable
import tv.vhx.lists.UserListFragment
import tv.vhx.ui.item.ItemContext

/**
 * The My List tab. A removed item leaves the list at once and is then taken off the user's
 * watchlist; the list reloads each time the tab comes to the foreground.
 */
class MyListFragment : UserListFragment<MyListViewModel>() {

    override val model: MyListViewModel by viewModels()

    override val screen: Screen = Screen.MY_LIST

    private val disposables = CompositeDisposable()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collection runs only while the view is started and restarts on each start. collectLatest
        // drops a submit still running when newer paging data arrives.
        lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                model.itemsFlow.collectLatest { pagingData -> adapter.submitData(pagingData) }
            }
        }
    }

    override fun loadContent() {
        // Local removals are cleared before the reload so the server's list is shown as it is.
        model.clearMyListActions()
        model.invalidate()
    }

    override fun onEnteredForeground() {
        super.onEnteredForeground()
        loadContent()
    }

    override fun removeFromMyList(position: Int, vhxId: Long) {
        // A position that no longer holds an item, such as the empty-state row, is ignored. The
        // same happens when no list manager exists.
        val item = (adapter.snapshot().getOrNull(position) as? Listable.Item)?.item ?: return
        val myListManager = UserController.myListManager ?: return
        // Hidden locally before the server call so the row leaves at once.
        model.onMyListItemRemoved(vhxId)
        myListManager.removeFromWatchlist(ItemContext(item), Screen.MY_LIST)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            // Reloading shows the empty state once the last item is gone; a failed removal brings
            // the item back.
            .subscribe({ model.invalidate() }, { loadContent() })
            .addTo(disposables)
    }

    override fun onDestroy() {
        // Cleared in onDestroy rather than with the view, so a removal still in flight finishes
        // across a view rebuild.
        disposables.clear()
        super.onDestroy()
    }
}
