/*
 * Builds the transition for collapsing the video detail screen. All views except the collapsed
 * thumbnail and info container change bounds and fade, then those two views move after a delay.
 * The caller's callback runs when the set ends.
 */
package tv.vhx.video

import androidx.transition.ChangeBounds
import androidx.transition.Fade
import androidx.transition.Transition
import androidx.transition.TransitionSet
import tv.vhx.R

class CollapseVideoDetailTransition(onTransitionEnd: (transition: Transition) -> Unit) : TransitionSet() {

    init {
        duration = 300

        ChangeBounds().apply {
            excludeTarget(R.id.video_thumbnail_collapsed, true)
            excludeTarget(R.id.collapsed_info_container, true)
            addTransition(this)
        }
        ChangeBounds().apply {
            // 300 × 0.75 = 225 ms, so these two views start moving only after most of the main
            // resize has run.
            startDelay = (this@CollapseVideoDetailTransition.duration * 0.75).toLong()
            addTarget(R.id.video_thumbnail_collapsed)
            addTarget(R.id.collapsed_info_container)
            addTransition(this)
        }
        Fade().apply {
            addTransition(this)
        }

        addListener(SimpleTransitionListener(onEnd = onTransitionEnd))
    }
}
