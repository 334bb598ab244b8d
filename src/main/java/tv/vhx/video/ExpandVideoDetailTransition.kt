package tv.vhx.video

import androidx.transition.ChangeBounds
import androidx.transition.Fade
import androidx.transition.Transition
import androidx.transition.TransitionSet
import tv.vhx.R

/**
 * Runs its children together; the player, info and loading views move only after the delay.
 */
class ExpandVideoDetailTransition(onTransitionEnd: (transition: Transition) -> Unit) : TransitionSet() {

    init {
        duration = 300

        // First animation, animate everything except the player, info and loading views
        val quarterDuration = (duration * 0.25).toLong()
        // 75 + (300 - 75) / 2 = 75 + 112 = 187 ms, using Long division.
        val halfDuration = quarterDuration + (duration - quarterDuration) / 2
        ChangeBounds().apply {
            excludeTarget(R.id.video_player_container, true)
            excludeChildren(R.id.video_player_container, true)
            excludeTarget(R.id.video_info_container, true)
            excludeChildren(R.id.video_info_container, true)
            excludeTarget(R.id.video_detail_loading, true)
            excludeChildren(R.id.video_detail_loading, true)
            addTransition(this)
            // Set once added, since adding gives the child the set's 300 ms.
            duration = quarterDuration
        }

        // Second animation (after a delay), animate everything except the collapsed thumbnail and info, and fade
        ChangeBounds().apply {
            // Shares the delay with the Fade so the moving and fading views start together.
            startDelay = halfDuration
            excludeTarget(R.id.video_thumbnail_collapsed, true)
            excludeTarget(R.id.collapsed_info_container, true)
            addTransition(this)
        }
        Fade().apply {
            startDelay = halfDuration
            addTransition(this)
        }

        addListener(SimpleTransitionListener(onEnd = onTransitionEnd))
    }
}
