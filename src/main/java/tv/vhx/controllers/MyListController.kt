/*
 * Asks the list manager whether the item is already saved, then removes or adds it. Add and remove
 * failures are turned into a Result carrying the unchanged state and an error message. All work
 * runs on the IO scheduler and is delivered on the main thread.
 */
package tv.vhx.controllers

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import tv.vhx.R
import tv.vhx.VHXApplication
import tv.vhx.api.analytics.Screen
import tv.vhx.ui.item.ItemContext

/*
 * This controller handles the My List toggling and returns the resulting status.
 */

class MyListController(val screen: Screen) {

    /**
     * isOnMyList is the item's state after the call, and message is ready to show to the user.
     */
    data class Result(val isOnMyList: Boolean, val message: String)

    fun toggleWatchlist(itemContext: ItemContext<*>): Single<Result> {
        /**
         * These defaults describe removal and are overwritten in the add branch before the
         * toSingle and onErrorReturn lambdas read them.
         */
        var successMessageResourceId = R.string.general_my_list_removed_message_text
        var errorMessageResourceId = R.string.general_actions_my_list_remove_error

        return UserController.myListManager?.let { myListManager ->
            myListManager.isOnMyList(itemContext.item)
                .flatMap { isOnMyList ->
                    (if (isOnMyList) {
                        myListManager.removeFromWatchlist(itemContext, screen)
                    } else {
                        successMessageResourceId = R.string.general_my_list_added_message_text
                        errorMessageResourceId = R.string.general_actions_my_list_add_error
                        myListManager.addToWatchlist(itemContext, screen)
                    })
                    .toSingle {
                        // Example: an item not yet on the list gives isOnMyList false, takes the
                        // add path, and yields Result(true, added message); a failed add yields
                        // Result(false, add error).
                        Result(!isOnMyList, VHXApplication.getString(successMessageResourceId))
                    }
                    .onErrorReturn {
                        Result(isOnMyList, VHXApplication.getString(errorMessageResourceId))
                    }
                }
        }
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?: Single.just(Result(false, VHXApplication.getString(R.string.general_actions_my_list_add_error)))
    }
}
