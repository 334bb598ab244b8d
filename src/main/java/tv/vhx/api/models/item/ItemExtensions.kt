/*
 * Derives display values from items: thumbnail URLs with size fallbacks, plain-text and linked
 * HTML descriptions, type labels and type checks, and whether watchable content is locked. Each
 * member reads only the item itself, except the takeover thumbnail, which depends on the current
 * device type, and the lock check, which asks the access controller.
 */
package tv.vhx.api.models.item

import com.vimeo.player.ott.models.Item
import com.vimeo.player.ott.models.video.OttVideo
import tv.vhx.api.models.ExtraFile
import tv.vhx.api.models.collection.Collection
import tv.vhx.api.models.collection.CollectionType
import tv.vhx.api.models.live.LiveEvent
import tv.vhx.api.models.live.LiveEventVideo
import tv.vhx.api.models.product.OTTProduct
import tv.vhx.controllers.access.AccessController
import tv.vhx.ui.item.ItemContext
import tv.vhx.util.Device

/**
 * Prefers the medium 16:9 image, then the small one, and yields an empty string, never null, when
 * neither exists.
 */
val Item.listThumbnailOrBlank: String
    get() = thumbnails?.aspectRatio16by9?.medium ?: thumbnails?.aspectRatio16by9?.small ?: ""

val Item.squareThumbnailOrBlank: String
    get() = thumbnails?.aspectRatio1by1?.let { it.medium ?: it.small ?: "" } ?: ""

val Item.verticalThumbnailOrBlank: String
    get() = thumbnails?.aspectRatio2by3?.let { it.medium ?: it.small ?: "" } ?: ""

val Item.featuredVerticalThumbnailOrBlank: String
    get() = thumbnails?.aspectRatio2by3Featured?.let { it.medium ?: it.small ?: "" } ?: ""


/**
 * Returns null rather than blank when no image fits; TV tries large before medium, while phone and
 * tablet try medium before small.
 */
val Item.fullTakeoverThumbnail: String?
    get() = when (Device.type) {
        Device.Type.PHONE -> {
            thumbnails?.aspectRatio16by14?.let { it.medium ?: it.small }
        }
        Device.Type.TABLET -> {
            thumbnails?.aspectRatio16by6?.let { it.medium ?: it.small }
        }
        Device.Type.TV -> {
            thumbnails?.aspectRatio16by6?.let { it.large ?: it.medium }
        }
    }

/**
 * Returns true if the item is locked for the current user, i.e. it is watchable
 * content that the user is not allowed to watch.
 */
val ItemContext<*>.isLocked: Boolean
    get() {
        // Only these three kinds can be locked, so collections, products and any other item return
        // false without asking the access controller.
        if (item is OttVideo || item is LiveEvent || item is ExtraFile) {
            return !AccessController.canWatch(this)
        }

        return false
    }

/**
 * Return the description of the item, stripped of all HTML markup.
 */
val Item.descriptionPlainText: String
    get() {
        // Removes every angle-bracket tag, while entities such as &amp; stay as written.
        return description?.replace("<[^>]+>".toRegex(), "") ?: ""
    }

/**
 * Return the short description of the video, stripped of all HTML markup.
 */
val OttVideo.shortDescriptionPlainText: String
    get() {
        return shortDescription?.replace("<[^>]+>".toRegex(), "") ?: ""
    }

val Item.descriptionHtml: String
    get() {
        return description?.let { description ->
            var content = description
                    .replace("<(?!/?a(?=>|\\s.*>))/?.*?>".toRegex(), "")
                    .replace("https?://www".toRegex(), "www")
            // Wraps bare http links not already inside an href; the match must not end on trailing
            // punctuation, so a sentence's closing period stays outside the link.
            content = "(?<!href=\")(\\bhttp[^\\s<]+[^ .,:;\"'`\\r\\n\\t\\)\\]\\}]\\b)".toRegex().replace(content, "<a href=\"$1\">$1</a>")
            content = "(?<!href=\")\\b(www[^\\s<]+[^ .,:;\"'`\\r\\n\\t\\)\\]\\}]\\b)".toRegex().replace(content, "<a href=\"https://$1\">$1</a>")
            content = "\r?\n".toRegex().replace(content, "<br />")
            content
        } ?: ""
    }

/**
 * Any other item, products included, gets null.
 */
val Item.entityType: String?
    get() {
        return when (this) {
            is OttVideo -> "video"
            is Collection -> "collection"
            is LiveEvent -> "live_event"
            else -> null
        }
    }

val Item.hasTrailer: Boolean
    get() {
        return (this is Collection && trailerId != null) ||
                (this is OTTProduct && trailerVideoId != null)
    }

fun Item.extractRealItem(): Item {
    // A Live Event Video marked as the latest video stands in for its parent live event
    if (this is LiveEventVideo) {
        if (isLatestVideo) {
            // Keeps the video itself when it has no parent live event.
            return liveEvent ?: this
        }
    }

    return this
}

val Item.isSeries: Boolean
    get() {
        return this is Collection && type == CollectionType.SERIES
    }

val Item.isSeason: Boolean
    get() {
        return this is Collection && type == CollectionType.SEASON
    }
