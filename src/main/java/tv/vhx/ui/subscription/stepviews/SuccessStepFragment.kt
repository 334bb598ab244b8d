/*
 * Final step once a purchase is linked: it names the app in the description and focuses its single
 * button, which sends "GateFragment.allSet". The step keeps the default Screen.NONE, so
 * StepFragment reports no analytics screen for it.
 */
package tv.vhx.ui.subscription.stepviews

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import tv.vhx.R
import tv.vhx.ui.subscription.utils.IconDescriptionButton
import tv.vhx.util.Branded

/**
 * Last step after a purchase is linked: the user is all set and goes on to watch.
 */
class SuccessStepFragment : StepFragment() {

    override fun createContentView(container: ViewGroup?) {
        View.inflate(context, R.layout.subscription_success_step, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(R.string.subscription_success_title_text)
        setDescription(getString(R.string.subscription_success_description_text, Branded.appName))
        findViewById<IconDescriptionButton>(R.id.success_button)?.apply {
            // Focus goes straight to the only action, so a remote's select press works without
            // moving first.
            requestFocus()
            setOnClickListener { sendStepEvent("GateFragment.allSet") }
        }
    }
}
