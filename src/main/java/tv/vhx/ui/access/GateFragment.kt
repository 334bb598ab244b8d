package tv.vhx.ui.access

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import io.reactivex.disposables.CompositeDisposable
import tv.vhx.R
import tv.vhx.extension.stackTag
import tv.vhx.ui.subscription.stepviews.StepFragment
import tv.vhx.util.ui.BlurView

/**
 * A full-screen gate (welcome, sign-in, subscription) that shows one step at a time in its child
 * fragment manager. Steps report what the user chose by posting a fragment result with key and
 * value "GateFragment.stepEvent" to that manager; each gate listens and decides where to go next.
 * Gates open over each other in the same container, so the whole stack closes at once when the
 * user is done.
 */
abstract class GateFragment : Fragment() {

    /**
     * The buttons of the gate's navigation bar. The primary one sits at the start, the secondary one
     * at the end.
     */
    enum class NavButton(@StringRes val label: Int) {
        SIGN_IN(R.string.subscription_sign_in_button),
        CLOSE(R.string.general_close_button),
        CANCEL(R.string.general_cancel_button),
        FINISH_LATER(R.string.subscription_finish_later_button)
    }

    /**
     * Disposed with the gate, so a pending request cannot call back into a dead gate.
     */
    val compositeDisposable = CompositeDisposable()

    /**
     * Pops one step when a step was opened over the first one; off otherwise, so back leaves the
     * gate.
     */
    private val stepBackCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            childFragmentManager.popBackStack()
        }
    }

    private val stepBackStackListener = FragmentManager.OnBackStackChangedListener {
        // Back is handled here only while a step sits over the first one; with an empty child
        // stack, back goes to the activity.
        stepBackCallback.isEnabled = childFragmentManager.backStackEntryCount > 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tied to this gate's lifecycle, so the callback is removed when the gate is destroyed.
        activity?.onBackPressedDispatcher?.addCallback(this, stepBackCallback)
        // Added in onCreate and removed in onDestroy, not per view.
        childFragmentManager.addOnBackStackChangedListener(stepBackStackListener)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_gate, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The gate blurs the screen it covers.
        findViewById<BlurView>(R.id.gate_fragment_blur_view)?.blurSource = activity?.findViewById(android.R.id.content)
        // The listener does not fire on restore, so the callback is synced here for steps that
        // were kept.
        stepBackCallback.isEnabled = childFragmentManager.backStackEntryCount > 0
        // Both buttons are hidden; subclasses show theirs after calling super.
        setVisibleNavButtons(primaryButton = null, secondaryButton = null)
    }

    override fun onDestroy() {
        childFragmentManager.removeOnBackStackChangedListener(stepBackStackListener)
        // clear() disposes every pending request.
        compositeDisposable.clear()
        super.onDestroy()
    }

    /**
     * Null before the view exists and after it is destroyed.
     */
    fun <T : View?> findViewById(id: Int): T? = view?.findViewById<T>(id)

    //region Steps

    /**
     * Shows the first step, unless the gate is coming back with its steps kept.
     */
    fun openFirstStep(factory: () -> StepFragment) {
        if (childFragmentManager.findFragmentById(R.id.gate_step_container) == null) {
            // No back stack entry: the first step is the root, so back with nothing above it
            // leaves the gate.
            childFragmentManager.beginTransaction()
                .replace(R.id.gate_step_container, factory())
                .commit()
        }
    }

    /**
     * Opens [stepFragment] over the current step; back returns to the step before.
     */
    open fun navigateTo(stepFragment: StepFragment, launchAnimation: LaunchAnimation? = null): FragmentTransaction {
        return childFragmentManager.beginTransaction().apply {
            (launchAnimation ?: LaunchAnimation.FADE).applyToTransaction(this)
            // stackTag is both the fragment tag and the back stack name.
            replace(R.id.gate_step_container, stepFragment, stepFragment.stackTag)
            addToBackStack(stepFragment.stackTag)
            commit()
        }
    }

    fun findTopStepFragment(): StepFragment? =
        childFragmentManager.findFragmentById(R.id.gate_step_container) as? StepFragment

    /**
     * Posts [event] as if the top step had sent it, so nav buttons and steps share one route.
     */
    private fun sendStepEvent(event: String) {
        // Uses the same key the steps post under, so the gate's listener handles it as a step
        // event.
        childFragmentManager.setFragmentResult(STEP_EVENT, bundleOf(STEP_EVENT to event))
    }

    //endregion

    //region Gates

    /**
     * Opens [gate] in place of this one; this gate comes back when [gate] closes.
     */
    fun navigateTo(gate: GateFragment) {
        parentFragmentManager.beginTransaction().apply {
            LaunchAnimation.GATE.applyToTransaction(this)
            // The new gate takes this gate's own container.
            replace(id, gate, gate.stackTag)
            addToBackStack(gate.stackTag)
            commit()
        }
    }

    fun navigateToAuthGate(firstStep: AuthGateFragment.FirstStep) {
        navigateTo(AuthGateFragment.newInstance(firstStep))
    }

    /**
     * Closes this gate and every gate under it, back to the screen the first gate covered.
     */
    fun closeGateStack() {
        val manager = parentFragmentManager
        val containerId = id
        // With no back stack entry, popping would not remove this gate.
        if (manager.backStackEntryCount == 0) {
            // A gate opened without a back stack entry just goes.
            manager.beginTransaction().remove(this).commit()
            return
        }
        // Each pop shows what the top gate covered: the gate under it, or the screen.
        while (manager.backStackEntryCount > 0 && manager.findFragmentById(containerId) is GateFragment) {
            // Immediate, so the count and the top fragment are up to date when the loop checks
            // them again; an async pop would leave them unchanged and the loop would never end.
            manager.popBackStackImmediate()
        }
    }

    //endregion

    //region Navigation buttons

    /**
     * Shows the gate's usual buttons: sign in at the start and close at the end.
     */
    fun updateNavigationButtons(hasPrimaryNavButton: Boolean, hasSecondaryNavButton: Boolean) {
        setVisibleNavButtons(
            primaryButton = if (hasPrimaryNavButton) NavButton.SIGN_IN else null,
            secondaryButton = if (hasSecondaryNavButton) NavButton.CLOSE else null
        )
    }

    /**
     * Shows [primaryButton] and [secondaryButton] in their places; null hides a place.
     */
    fun setVisibleNavButtons(primaryButton: NavButton?, secondaryButton: NavButton?) {
        bindNavButton(findViewById(R.id.gate_primary_nav_button), primaryButton)
        bindNavButton(findViewById(R.id.gate_secondary_nav_button), secondaryButton)
    }

    /**
     * The view that shows [button] now, if any.
     */
    fun getView(button: NavButton): View? =
        listOf(R.id.gate_primary_nav_button, R.id.gate_secondary_nav_button)
            .mapNotNull { findViewById<TextView>(it) }
            .firstOrNull { it.visibility == View.VISIBLE && it.tag == button }

    private fun bindNavButton(view: TextView?, button: NavButton?) {
        view ?: return
        // The tag, null included, is what getView matches against.
        view.tag = button
        view.visibility = if (button == null) View.GONE else View.VISIBLE
        // A hidden place gets no label or listener.
        button ?: return
        view.setText(button.label)
        view.setOnClickListener { onNavButtonClicked(button) }
    }

    private fun onNavButtonClicked(button: NavButton) {
        when (button) {
            NavButton.SIGN_IN -> sendStepEvent("GateFragment.signInRequested")
            // Closes only this gate, back to the one below or the screen.
            NavButton.CLOSE -> parentFragmentManager.popBackStack()
            // Does nothing unless the top step runs a transaction.
            NavButton.CANCEL -> (findTopStepFragment() as? TransactionStepFragment)?.onTransactionCanceled()
            // The receipt stays stored, so the association can be finished from the app later.
            NavButton.FINISH_LATER -> closeGateStack()
        }
    }

    //endregion

    companion object {
        const val STEP_EVENT = "GateFragment.stepEvent"
    }
}
