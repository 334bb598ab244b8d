package tv.vhx.video

import androidx.transition.Transition

/**
 * A transition listener built from lambdas, so a caller only writes the events it cares about.
 */
class SimpleTransitionListener(
    private val onEnd: ((Transition) -> Unit)? = null,
    private val onCancel: ((Transition) -> Unit)? = null
) : Transition.TransitionListener {

    /**
     * Start, pause and resume are ignored. Only end and cancel reach the caller, and a null
     * callback makes that event a no-op.
     */
    override fun onTransitionStart(transition: Transition) {}

    override fun onTransitionEnd(transition: Transition) {
        onEnd?.invoke(transition)
    }

    override fun onTransitionCancel(transition: Transition) {
        onCancel?.invoke(transition)
    }

    override fun onTransitionPause(transition: Transition) {}

    override fun onTransitionResume(transition: Transition) {}
}
