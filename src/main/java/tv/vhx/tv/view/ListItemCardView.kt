/*
 * Builds a focusable vertical card with a thumbnail area above a title of up to two lines. Each
 * bind method fills both parts for one kind of content, and clear empties them so the card can be
 * reused. Item and product images are loaded through ImageHelper after the old drawable is
 * removed, while the empty My List and view-all cards use fixed drawables. The inner thumbnail
 * layout derives the image height from its width at the default ratio.
 */
package tv.vhx.tv.view

import android.content.Context
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.vimeo.player.ott.models.Item
import tv.vhx.R
import tv.vhx.api.models.collection.ThumbnailType
import tv.vhx.tv.presenter.CardPresenter
import tv.vhx.ui.access.ProductAccessInfo
import tv.vhx.ui.item.ItemContext
import tv.vhx.util.imaging.ImageHelper

/**
 * TV card: a thumbnail above a title. It shows an item, the empty My List card, a product or
 * "view all", and clears back to blank when recycled.
 */
class ListItemCardView(context: Context) : LinearLayout(context) {

    /**
     * Decides which thumbnail of an item is shown; CardPresenter sizes the thumbnail view by it.
     */
    var thumbnailType: ThumbnailType = ThumbnailType.DEFAULT

    val thumbnailView = ThumbnailView(context)

    private val titleView = TextView(context)

    init {
        orientation = VERTICAL
        isFocusable = true
        isFocusableInTouchMode = true

        val width = CardPresenter.defaultCardWidth
        // The initial height comes from the default card width and ratio, truncated by toInt; for
        // example, width 320 at ratio 1.6 gives 200.
        addView(thumbnailView, LayoutParams(width, (width / ThumbnailType.DEFAULT.aspectRatio).toInt()))
        addView(titleView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        titleView.maxLines = 2
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
    }

    fun bind(itemContext: ItemContext<Item>) {
        val thumbnails = itemContext.item.thumbnails
        val thumbnail = when (thumbnailType) {
            // A vertical card falls back to the 16:9 image when no 2:3 one exists, and missing
            // thumbnails pass null to ImageHelper.
            ThumbnailType.VERTICAL_FEATURED -> thumbnails?.aspectRatio2by3 ?: thumbnails?.aspectRatio16by9
            ThumbnailType.DEFAULT -> thumbnails?.aspectRatio16by9
        }
        titleView.text = itemContext.item.title
        // This empties the image first, so a picture from an earlier bind does not stay visible
        // until the new load replaces it.
        thumbnailView.thumbnailImageView.setImageDrawable(null)
        ImageHelper.load(thumbnailView.thumbnailImageView, thumbnail?.medium)
    }

    fun bindEmptyMyList() {
        titleView.setText(R.string.library_my_list_empty_state_message_text)
        thumbnailView.thumbnailImageView.setImageResource(R.drawable.ic_mylist)
    }

    fun bind(productAccessInfo: ProductAccessInfo) {
        titleView.text = productAccessInfo.label
        thumbnailView.thumbnailImageView.setImageDrawable(null)
        ImageHelper.load(thumbnailView.thumbnailImageView, productAccessInfo.product.thumbnails?.aspectRatio16by9?.medium)
    }

    fun bindViewAll() {
        titleView.setText(R.string.tv_card_view_all_text)
        thumbnailView.thumbnailImageView.setImageResource(R.drawable.ic_right_arrow)
    }

    /**
     * This resets only the title and image, and thumbnailType keeps its value.
     */
    fun clear() {
        titleView.text = null
        thumbnailView.thumbnailImageView.setImageDrawable(null)
    }

    /**
     * Holds the thumbnail image, which keeps the card's aspect ratio through a ConstraintSet.
     */
    class ThumbnailView(context: Context) : ConstraintLayout(context) {

        val thumbnailImageView = ImageView(context).apply {
            // ConstraintSet addresses views by id, so the image needs a generated one.
            id = View.generateViewId()
            scaleType = ImageView.ScaleType.CENTER_CROP
        }

        init {
            // A size of 0 means match constraints, so the constraints and ratio below decide the
            // size.
            addView(thumbnailImageView, LayoutParams(0, 0))
            ConstraintSet().apply {
                clone(this@ThumbnailView)
                connect(thumbnailImageView.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
                connect(thumbnailImageView.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
                connect(thumbnailImageView.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                // With start, end and top pinned, the width spans the parent and the height
                // follows from the default ratio, whatever thumbnailType is.
                setDimensionRatio(thumbnailImageView.id, ThumbnailType.DEFAULT.aspectRatio.toString())
                applyTo(this@ThumbnailView)
            }
        }
    }
}
