/*
 * First step of the welcome and roadblock gates: it turns four buttons into step events and
 * reports the analytics screen it was created for. newInstance stores the Screen's name in the
 * arguments, and the screen getter reads it back with valueOf. A step with no arguments reports
 * ROADBLOCK. Brand flags choose the sign-up label and whether the sign-up and restore buttons
 * show.
 */
package tv.vhx.ui.subscription.stepviews

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import tv.vhx.R
import tv.vhx.api.analytics.Screen
import tv.vhx.ui.access.RoadblockGateFragment
import tv.vhx.ui.subscription.utils.IconDescriptionButton
import tv.vhx.util.Branded

/**
 * First step of the welcome and roadblock gates: sign up, sign in, restore purchases or browse.
 */
class StartStepFragment : StepFragment() {

    /**
     * The stored name was written by newInstance from a Screen, so valueOf reads back the same
     * constant.
     */
    override val screen: Screen
        get() = arguments?.getString(SCREEN)?.let { Screen.valueOf(it) } ?: Screen.ROADBLOCK

    override fun createContentView(container: ViewGroup?) {
        View.inflate(context, R.layout.subscription_start_step, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(R.string.subscription_start_title_text)
        setDescription(Branded.appName)

        findViewById<IconDescriptionButton>(R.id.start_sign_up_button)?.apply {
            // The order of the checks matters. A free brand gets the create-account label even
            // when freeTrial is also set. A paid brand with a trial gets the trial label, and any
            // other brand gets subscribe.
            title = getString(
                when {
                    Branded.isFree -> R.string.subscription_create_account_button
                    Branded.freeTrial -> R.string.subscription_create_account_button_free_trial
                    else -> R.string.subscription_subscribe_button
                }
            )
            visibility = if (Branded.disableSignUp) View.GONE else View.VISIBLE
            setOnClickListener { sendStepEvent("GateFragment.signUpRequested") }
        }
        findViewById<IconDescriptionButton>(R.id.start_sign_in_button)?.setOnClickListener {
            sendStepEvent("GateFragment.signInRequested")
        }
        findViewById<IconDescriptionButton>(R.id.start_restore_button)?.apply {
            visibility = if (Branded.hasRestoreButton) View.VISIBLE else View.GONE
            setOnClickListener { sendStepEvent("GateFragment.restoreRequested") }
        }
        findViewById<IconDescriptionButton>(R.id.start_browse_button)?.setOnClickListener {
            sendStepEvent(RoadblockGateFragment.BROWSE_REQUESTED)
        }
    }

    companion object {
        private const val SCREEN = "StartStepFragment.screen"

        /**
         * The Screen is stored as its name string in the arguments bundle, which the screen getter
         * turns back into the enum.
         */
        fun newInstance(screen: Screen): StartStepFragment = StartStepFragment().apply {
            arguments = bundleOf(SCREEN to screen.name)
        }
    }
}
