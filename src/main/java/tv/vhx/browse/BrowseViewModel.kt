package tv.vhx.browse

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.vimeo.player.ott.models.Item
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import tv.vhx.VHXApplication
import tv.vhx.api.RestClient
import tv.vhx.api.models.PlatformIdentifier
import tv.vhx.ui.item.ItemContext
import tv.vhx.util.Branded

/**
 * The site's categories as browse rows, each with the source of its items. Null until the first
 * page of categories arrives; an error leaves the rows as they were.
 */
class BrowseViewModel : ViewModel() {

    /**
     * Stays null until the first category page succeeds, so null means not loaded yet rather than
     * no categories.
     */
    private val _rows = MutableStateFlow<List<BrowseRow.CategoryRow>?>(null)
    val rows: StateFlow<List<BrowseRow.CategoryRow>?> = _rows

    /**
     * This is read on every request, so each call uses the current Branded.siteId.
     */
    private val siteId: String get() = Branded.siteId.toString()

    init {
        // Loading starts with the view model, so rows can arrive before any screen asks.
        load()
    }

    fun load() {
        viewModelScope.launch {
            // Any failure is swallowed. The rows keep their last value and no error state is set.
            runCatching {
                RestClient.apiServicesV2.categories(siteId, PlatformIdentifier.ANDROID, 1, 1).await()
            }.onSuccess { page ->
                // The site decides whether featured rows move by themselves.
                AutoScrollEnabledPreference(VHXApplication.context).value = page.automaticScroll
                // Each row gets its own ItemsSource in viewModelScope. Nothing fetches a row's
                // items until that source's load is called, and its loads end with the view model.
                _rows.value = page.categories.map { category ->
                    BrowseRow.CategoryRow(category, ItemsSource(viewModelScope) {
                        RestClient.apiServicesV2
                            .collectionItems(siteId, category.id, PlatformIdentifier.ANDROID, 1, 1)
                            .await()
                            .items
                            .map { BrowseRowItem(ItemContext<Item>(it)) }
                    })
                }
            }
        }
    }
}
