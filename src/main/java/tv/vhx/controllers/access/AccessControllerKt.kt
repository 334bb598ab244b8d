/*
 * Maps an item action to the matching AccessController check, either at once or after refreshing
 * the user's permissions on the network. The asynchronous form runs the same synchronous dispatch
 * once the refresh emits, so both share one decision path.
 */
@file:JvmName("AccessControllerKt")

package tv.vhx.controllers.access

import io.reactivex.Single

import tv.vhx.api.client.remote.AccessApiClient
import tv.vhx.controllers.ItemActionsController
import tv.vhx.ui.item.ItemContext

fun AccessController.check(itemContext: ItemContext<*>, action: ItemActionsController.Action, isOnlyOnPreOrder: Boolean? = null) : AccessResult {
    // The when must cover every Action, so a new action cannot compile here without its own
    // branch.
    return when (action) {
        ItemActionsController.Action.MY_LIST -> checkMyList(itemContext)
        ItemActionsController.Action.DOWNLOAD -> checkDownload(itemContext, isOnlyOnPreOrder)
        ItemActionsController.Action.SET_REMINDER -> checkReminder(itemContext)
        ItemActionsController.Action.SHARE -> checkShare(itemContext)
        ItemActionsController.Action.REMOVE -> checkRemove(itemContext)
    }
}

// Refreshes the user's permissions before running the check.
fun AccessController.checkAsync(itemContext: ItemContext<*>, action: ItemActionsController.Action) : Single<AccessResult> {
    // The refresh result is discarded; the check runs only if the refresh succeeds, and a failure
    // reaches the subscriber as an error instead of a result. No pre-order flag is passed, so
    // pre-order never blocks a download here.
    return AccessApiClient.updateUserPermissions()
        .map { check(itemContext, action) }
}
