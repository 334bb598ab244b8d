package tv.vhx.ui.access

import tv.vhx.api.analytics.Screen

/**
 * The roadblock gate shown over the TV home on launch, by the brand's welcome gate policy.
 */
class WelcomeGateFragment : RoadblockGateFragment() {

    /**
     * Only this value sets this gate apart from RoadblockGateFragment; everything else is
     * inherited.
     */
    override val startStepScreen: Screen = Screen.WELCOME_GATE
}
