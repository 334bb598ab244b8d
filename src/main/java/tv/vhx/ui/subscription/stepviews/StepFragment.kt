package tv.vhx.ui.subscription.stepviews

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import tv.vhx.R
import tv.vhx.api.analytics.AnalyticsClient
import tv.vhx.api.analytics.Screen
import tv.vhx.ui.access.GateFragment

/**
 * One step of a gate: a title, a description and the step's own views below them. A step does
 * not navigate; it tells its gate what the user chose through [sendStepEvent].
 */
abstract class StepFragment : Fragment() {

    /**
     * The screen reported to analytics when the step shows.
     */
    open val screen: Screen
        get() = Screen.NONE

    /**
     * The container of the step's own views.
     */
    var contentView: View? = null
        /**
         * Set only by onCreateView and cleared in onDestroyView. It is null outside the view's
         * lifetime.
         */
        private set

    val titleTextView: TextView?
        get() = findViewById(R.id.subscription_step_title)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_step, container, false)
        // fragment_step must contain this container. Subclasses add their views to it, not to the
        // root.
        val content = view.findViewById<ViewGroup>(R.id.subscription_step_content)
        contentView = content
        // Runs before onViewCreated, so subclasses can find their own views there.
        createContentView(content)
        return view
    }

    /**
     * Adds the step's own views to [container].
     */
    abstract fun createContentView(container: ViewGroup?)

    /**
     * Sent on every resume, so coming back to a step reports it again. Steps left at NONE report
     * nothing.
     */
    override fun onResume() {
        super.onResume()
        if (screen != Screen.NONE) {
            AnalyticsClient.sendScreenEvent(screen)
        }
    }

    /**
     * Dropped so the fragment does not hold the old view after it is destroyed.
     */
    override fun onDestroyView() {
        contentView = null
        super.onDestroyView()
    }

    /**
     * Returns null before onCreateView and after onDestroyView. The type is taken from the caller
     * unchecked.
     */
    fun <T : View?> findViewById(id: Int): T? = view?.findViewById<T>(id)

    fun setTitle(@StringRes title: Int) {
        titleTextView?.setText(title)
    }

    fun setDescription(@StringRes description: Int) {
        setDescription(getString(description))
    }

    fun setDescription(description: CharSequence?) {
        // The view stays laid out when empty: steps measure its width (the TV sign-in sizes its
        // URL to it).
        findViewById<TextView>(R.id.subscription_step_description)?.text = description
    }

    open fun showActionButtons() {
        // Undoes hideActionButtons. The alpha is already back at 1 after an animated hide.
        contentView?.visibility = View.VISIBLE
    }

    /**
     * Hides the step's own views, fading them out when [animate] is set, then runs [onEndAction].
     */
    open fun hideActionButtons(animate: Boolean = true, onEndAction: () -> Unit = {}) {
        // With no view, onEndAction never runs; callers must not depend on it then.
        val content = contentView ?: return
        if (animate) {
            content.animate().alpha(0f).withEndAction {
                content.visibility = View.INVISIBLE
                // Alpha is reset once the views are hidden, so a later showActionButtons shows
                // them fully opaque.
                content.alpha = 1f
                onEndAction()
            }.start()
        } else {
            content.visibility = View.INVISIBLE
            onEndAction()
        }
    }

    /**
     * Tells the gate that hosts this step what happened; the gate decides where to go.
     */
    fun sendStepEvent(event: String) {
        // The same key names the result and the event inside it. The gate's listener on
        // parentFragmentManager receives it, and a newer result under the same key replaces one
        // not yet delivered.
        parentFragmentManager.setFragmentResult(GateFragment.STEP_EVENT, bundleOf(GateFragment.STEP_EVENT to event))
    }

    /**
     * Like [sendStepEvent], with [extras] for the gate (a chosen plan, for example).
     */
    fun sendStepEvent(event: String, extras: Bundle) {
        // Extras are put after the event, so an extra keyed STEP_EVENT would replace the event.
        parentFragmentManager.setFragmentResult(GateFragment.STEP_EVENT, bundleOf(GateFragment.STEP_EVENT to event).apply { putAll(extras) })
    }
}
