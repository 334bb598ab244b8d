/*
 * Disables a view and re-enables it one second later to absorb repeated clicks. A null view is
 * ignored.
 */
package tv.vhx.util.ui

import android.view.View
import java.util.concurrent.TimeUnit

object LegacyDisableViewClickHelper {
    fun disableMultipleClicks(view: View?) = view?.run {
        isEnabled = false
        postDelayed(
                {
                    isEnabled = true
                },
                TimeUnit.SECONDS.toMillis(1)
        )
    }
}
