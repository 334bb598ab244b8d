/*
 * A list row, either one wrapped item or the empty-state placeholder.
 */
package tv.vhx.lists

sealed class Listable  {
    class Item(val item: com.vimeo.player.ott.models.Item) : Listable()
    object EmptyState : Listable()
}
