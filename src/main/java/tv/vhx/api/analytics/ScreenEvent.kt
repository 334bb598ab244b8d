/*
 * Records one screen view, optionally tied to an item and its parent context.
 */
package tv.vhx.api.analytics

import tv.vhx.ui.item.ContextParent

internal data class ScreenEvent(val screen: Screen, val itemId: Long?, val itemType: AnalyticsItemType?, val contextParent: ContextParent?)
