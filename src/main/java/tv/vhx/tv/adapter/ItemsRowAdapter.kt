package tv.vhx.tv.adapter

import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.Presenter
import tv.vhx.tv.presenter.CardPresenter

/**
 * The cards of one TV row.
 */
class ItemsRowAdapter(presenter: Presenter) : ArrayObjectAdapter(presenter) {

    /**
     * Replaces every card of the row.
     */
    fun setItems(items: List<CardPresenter.CardItem>) {
        // With a null differ the row is cleared and filled again with the whole list.
        setItems(items, null)
    }
}
