package tv.vhx.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import tv.vhx.R

/**
 * A dialog with a title, a message and a primary and a secondary button. Subclasses fill them in
 * [bind], once the view exists.
 */
abstract class StandardDialogFragment : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The view is not attached here; DialogFragment adds it to the dialog itself.
        return inflater.inflate(R.layout.dialog_standard, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every new view, so the texts and actions are set again whenever the view is
        // rebuilt.
        bind()
    }

    /**
     * Sets the texts and actions of the dialog's views.
     */
    abstract fun bind()
}
