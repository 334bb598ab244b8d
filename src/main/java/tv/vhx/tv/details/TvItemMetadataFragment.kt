/*
 * Loads the item's metadata entries off the main thread, then replaces the guided actions with one
 * per entry, each using its position in the list as id. A click maps that id back to the entry by
 * index: a canonical collection is routed through ItemRouter, while a filter opens the items grid
 * for the entry's kind and value, both under the metadata search screen. The guidance shows the
 * item's title and plain-text description.
 */
package tv.vhx.tv.details

import android.os.Bundle
import androidx.leanback.app.GuidedStepSupportFragment
import androidx.leanback.widget.GuidanceStylist
import androidx.leanback.widget.GuidedAction
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import tv.vhx.R
import tv.vhx.api.analytics.Screen
import tv.vhx.api.models.item.descriptionPlainText
import tv.vhx.navigation.NavigationController
import tv.vhx.navigation.NavigationTarget
import tv.vhx.routing.ItemRouter
import tv.vhx.tv.itemsgrid.ItemsPagingSourceFactory
import tv.vhx.tv.itemsgrid.TvItemsGridFragment
import tv.vhx.ui.item.ItemContext
import tv.vhx.video.metadata.MetadataEntry

/**
 * More info of an item on TV: its title and full description, then one action per metadata entry.
 * The collection opens as the app opens collections; any other entry lists the site's items that
 * carry it in the items grid.
 */
class TvItemMetadataFragment : GuidedStepSupportFragment() {

    /**
     * Must be set by newInstance before onCreate and before the guidance is built.
     */
    private lateinit var itemContext: ItemContext<*>
    /**
     * Empty until the entries load, so a click before then finds no entry.
     */
    private var entries: List<MetadataEntry> = emptyList()
    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        MetadataEntry.of(itemContext.item)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Entries and actions are replaced together, so every action id indexes the list
                // it was built from; for example the third entry gets id 2 and getOrNull(2)
                // returns it. A failed load is ignored and leaves no actions.
                entries = it
                // Actions use their entry's index as id.
                actions = it.mapIndexed { index, entry ->
                    GuidedAction.Builder(activity).title(entry.label).id(index.toLong()).build()
                }
            }, {})
            .let { disposables.add(it) }
    }

    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }

    override fun onCreateGuidance(savedInstanceState: Bundle?): GuidanceStylist.Guidance =
        GuidanceStylist.Guidance(itemContext.item.title, itemContext.item.descriptionPlainText, "", null)

    override fun onGuidedActionClicked(action: GuidedAction?) {
        // Without a NavigationController activity a click does nothing.
        val navigationController = activity as? NavigationController ?: return
        // A null action or an id outside the list gives null, which the last branch ignores.
        when (val entry = action?.let { entries.getOrNull(it.id.toInt()) }) {
            is MetadataEntry.CanonicalCollection -> navigationController.navigateTo(
                ItemRouter(Screen.METADATA_SEARCH).getTargetFor(ItemContext(entry.collection))
            )
            is MetadataEntry.Filter -> navigationController.navigateTo(
                NavigationTarget.Fragment(
                    TvItemsGridFragment.newInstance(
                        title = entry.label,
                        screen = Screen.METADATA_SEARCH,
                        contentType = ItemsPagingSourceFactory.ContentType.Metadata(entry.kind, entry.value)
                    )
                )
            )
            null -> Unit
        }
    }

    /**
     * Uses the app's leanback wizard style for this guided step.
     */
    override fun onProvideTheme(): Int = R.style.AppTheme_LeanbackWizard

    companion object {
        /**
         * The item context is set on the instance directly, not in arguments.
         */
        fun newInstance(itemContext: ItemContext<*>) = TvItemMetadataFragment().also {
            it.itemContext = itemContext
        }
    }
}
