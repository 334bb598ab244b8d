/*
 * Shows a single-choice dialog for picking a sort Ordering. show maps each option in State to its
 * localized title and checks the currently selected one. A tap goes to the State callback, and the
 * dialog then closes shortly after.
 */
package tv.vhx.ui.dialog

import android.content.Context

import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog

import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.concurrent.TimeUnit

import tv.vhx.R

object SortItemsDialogFactory {

  data class State(
    val selectedOption: Ordering = Ordering.Default,
    val options: List<Ordering>,
    val onSelectedOptionChanged: (Ordering) -> Unit
  )

  fun show(context: Context, state: State): AlertDialog {
    val options = state.options.map { context.getString(it.titleRes) }.toTypedArray()
    /**
     * indexOfFirst yields -1 when selectedOption is not in options, which leaves every row
     * unchecked.
     */
    val selectedIndex = state.options.indexOfFirst { it == state.selectedOption }

    return AlertDialog
      .Builder(context, R.style.ThemedDialog)
      .setTitle(R.string.item_details_dialog_filters_title_text)
      .setSingleChoiceItems(options, selectedIndex) { dialog, selected ->
        state.onSelectedOptionChanged(state.options[selected])
        // The callback runs first, and dismissal is scheduled 200 ms later on the main thread
        // rather than immediately.
        AndroidSchedulers.mainThread().scheduleDirect({ dialog.dismiss() }, 200, TimeUnit.MILLISECONDS)
      }
      .show()
  }

  /**
   * param is null only for Default, and every other entry carries a string value.
   */
  enum class Ordering(@StringRes val titleRes: Int, val param: String?) {
    Default(R.string.item_details_filters_default_text, null),
    ReleaseDate(R.string.item_details_filters_date_released_text, "release_date"),
    ScheduledDate(R.string.item_details_filters_date_released_text, "scheduled_date"),
    Alphabetical(R.string.item_details_filters_alphabetical_az_text, "alphabetical")
  }
}
