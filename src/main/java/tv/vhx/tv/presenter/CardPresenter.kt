/*
 * Leanback presenter that turns card items into ListItemCardView views, with one shared instance
 * per Config. Instances are cached in a companion HashMap keyed by the Config data class, so equal
 * configs reuse one presenter. Config fixes the thumbnail type and the card size when views are
 * created. Binding then dispatches on the item's type, and placeholders and unrecognised items get
 * a cleared card.
 */
package tv.vhx.tv.presenter

import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintSet
import androidx.leanback.widget.Presenter

import java.util.HashMap

import kotlin.math.roundToInt

import tv.vhx.R
import tv.vhx.VHXApplication
import tv.vhx.api.models.collection.ThumbnailType
import tv.vhx.tv.itemsgrid.ItemsPagingSourceFactory
import tv.vhx.tv.view.ListItemCardView
import tv.vhx.ui.item.ItemContext
import tv.vhx.ui.product.PurchaseDialogSection

class CardPresenter private constructor(
    val config: Config
) : Presenter() {

    data class Config(
        val showParent: Boolean = false,
        val fromBrowse: Boolean = false,
        val thumbnailType: ThumbnailType = ThumbnailType.DEFAULT
    )

    companion object {

        /**
         * Pixel width from the tv_card_width dimension, read once when the companion initialises.
         */
        val defaultCardWidth = VHXApplication.res.getDimensionPixelSize(R.dimen.tv_card_width)

        private val defaultConfig = Config()
        /**
         * Entries are only added, never removed, and the map has no synchronisation.
         */
        private val presenterMap: HashMap<Config, CardPresenter> = HashMap()

        fun getInstance(config: Config = defaultConfig): CardPresenter {

            // Lookup uses Config value equality; the first request for a config creates the
            // presenter and stores it.
            return presenterMap[config] ?: CardPresenter(config).also {
                presenterMap[config] = it
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val cardView = ListItemCardView(parent.context)

        cardView.thumbnailType = config.thumbnailType
        // DEFAULT keeps the layout's own thumbnail sizing untouched.
        if (cardView.thumbnailType != ThumbnailType.DEFAULT) {
            // Browse rows keep the default width; elsewhere it is scaled and rounded, e.g. 300 px
            // with modifier 1.5 gives 450.
            val calculatedWidth =
                if (config.fromBrowse) defaultCardWidth
                else (defaultCardWidth * cardView.thumbnailType.cardWidthModifier).roundToInt()

            // Apply width and height based on item's thumbnail type
            cardView.thumbnailView.layoutParams.width = calculatedWidth
            // Height is width divided by the aspect ratio, e.g. 450 at ratio 1.5 gives 300.
            cardView.thumbnailView.layoutParams.height = (calculatedWidth / cardView.thumbnailType.aspectRatio).roundToInt()

            // The image's ratio constraint is set to the same aspect ratio so the image inside the
            // thumbnail keeps that shape.
            val constraintSet = ConstraintSet()
            constraintSet.clone(cardView.thumbnailView)
            constraintSet.setDimensionRatio(cardView.thumbnailView.thumbnailImageView.id, cardView.thumbnailType.aspectRatio.toString())
            constraintSet.applyTo(cardView.thumbnailView)
        }

        return ViewHolder(cardView)
    }

    /**
     * Cleared on unbind so a recycled card carries no earlier content.
     */
    override fun onUnbindViewHolder(viewHolder: ViewHolder) {
        (viewHolder.view as ListItemCardView).clear()
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, cardItem: Any?) {
        // Views that are not ListItemCardView are left alone.
        val cardView = viewHolder.view as? ListItemCardView ?: return
        when (cardItem) {
            is CardItem.Item -> {
                cardView.bind(cardItem.itemContext)
            }
            is CardItem.EmptyItem -> {
                cardView.bindEmptyMyList()
            }
            is PurchaseDialogSection.ProductOption -> {
                cardView.bind(cardItem.productAccessInfo)
            }
            is CardItem.ViewAll -> {
                cardView.bindViewAll()
            }
            is CardItem.Placeholder -> {
                cardView.clear()
            }
            else -> {
                cardView.clear()
            }
        }
    }

    sealed class CardItem {
        data class Item(val itemContext: ItemContext<com.vimeo.player.ott.models.Item>) : CardItem()
        /**
         * Both view-all kinds bind to the same tile; the payload is not read here.
         */
        sealed class ViewAll : CardItem() {
            data class Parent(val item: com.vimeo.player.ott.models.Item) : ViewAll()
            data class Search(val contentType: ItemsPagingSourceFactory.ContentType.Search) : ViewAll()
        }
        object Placeholder : CardItem()
        object EmptyItem : CardItem()
    }
}
