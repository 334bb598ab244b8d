package tv.vhx.controllers

/**
 * The actions an item's screen offers besides playing it; each one is checked by
 * `AccessController.check` before it is shown or run.
 */
object ItemActionsController {

    /**
     * Each constant is one action passed to AccessController.check, as DOWNLOAD is for extra
     * files.
     */
    enum class Action {
        MY_LIST,
        DOWNLOAD,
        SET_REMINDER,
        SHARE,
        REMOVE
    }
}
