package tv.vhx.api.models.item

import androidx.annotation.IntDef
import kotlin.annotation.AnnotationRetention

/**
 * The types of parents, for a child. For Example, a Product and/or a Collection can be parents.
 */
@IntDef(ParentTypes.PRODUCT,
        ParentTypes.COLLECTION)
/**
 * Runtime retention keeps the annotation available through reflection.
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class ParentType
