/*
 * Pairs an Item of type T with an optional ContextParent, which defaults to null.
 */
package tv.vhx.ui.item

import com.vimeo.player.ott.models.Item

data class ItemContext<T : Item>(
  val item: T,
  val parent: ContextParent? = null
)
