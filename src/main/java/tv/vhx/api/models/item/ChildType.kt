package tv.vhx.api.models.item

import androidx.annotation.IntDef
import kotlin.annotation.AnnotationRetention

/**
 * The types of children, such as collections, products, or live events of a product or collection.
 */
@IntDef(ChildTypes.VIDEO,
        ChildTypes.COLLECTION,
        ChildTypes.PRODUCT,
        ChildTypes.LIVE_EVENT)
/**
 * Runtime retention keeps the annotation readable through reflection; lint checks assignments
 * against the four listed values.
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class ChildType
