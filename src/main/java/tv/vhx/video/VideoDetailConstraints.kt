/*
 * Holds constraint sets for the video detail screen's collapsed, expanded and full-screen layouts
 * and applies them to a root ConstraintLayout and its nested player container. Each set is cloned
 * from a layout's defaults, built lazily on first use and then reused. applyConstraints swaps sets
 * in and tracks the current state. It updates that state at once or, when a transition is passed,
 * only when that transition ends or is cancelled.
 */
package tv.vhx.video

import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.transition.Transition
import tv.vhx.R
import tv.vhx.VHXApplication

/**
 * modalWidth is in pixels and is used only to derive the expanded player height.
 */
class VideoDetailConstraints(context: Context, val modalWidth: Int) {

    /**
     * Both helpers clone their layouts' default constraints here, at construction time.
     */
    private val root: Root = Root(context)
    private val player: Player = Player(context)

    // Current state
    private var _state: State? = null
    /**
     * Target of the latest applyConstraints call. A tracked transition's end copies this into
     * _state, so an end that comes after a newer call reports the newer state.
     */
    private var _pendingState: State? = null
    /**
     * One listener instance is shared by every transition passed in. On cancel the state becomes
     * UNDEFINED, not the pending state.
     */
    private val currentSetUpdateListener = SimpleTransitionListener(
        onEnd = { _state = _pendingState },
        onCancel = { _state = State.UNDEFINED }
    )

    /**
     * Null until the first applyConstraints call, and it lags the applied constraints while a
     * transition runs.
     */
    val state: State?
        get() {
            return _state
        }

    /**
     * Stays false while a transition toward COLLAPSED is running, because _state only changes when
     * it ends.
     */
    val isCollapsed: Boolean
        get() {
            return _state === State.COLLAPSED
        }

    /**
     * UNDEFINED has no root set, so applying it leaves the root constraints unchanged.
     */
    private fun resolveRootConstraints(state: State): ConstraintSet? {
        return when (state) {
            State.COLLAPSED -> root.collapsed
            State.EXPANDED -> root.expanded
            State.FULL_SCREEN -> root.fullScreen
            State.UNDEFINED -> null
        }
    }

    /**
     * FULL_SCREEN and UNDEFINED map to null, so the player container keeps the constraints it was
     * last given.
     */
    private fun resolvePlayerConstraints(state: State): ConstraintSet? {
        return when (state) {
            State.COLLAPSED -> player.collapsed
            State.EXPANDED -> player.expanded
            else -> null
        }
    }

    /**
     * Applies the constraints at once. When a transition is given, this method only registers the
     * state-tracking listener on it and does not start it.
     */
    fun applyConstraints(rootContainer: ConstraintLayout, state: State, transition: Transition? = null) {
        val playerContainer: ConstraintLayout? = rootContainer.findViewById(R.id.video_player_container)

        resolveRootConstraints(state)?.applyTo(rootContainer)
        resolvePlayerConstraints(state)?.applyTo(playerContainer)

        // Check if we are running a transition or not
        // This will set the current state immediately if not or when the current transition ends
        _pendingState = state
        if (transition == null) {
            _state = state
        } else {
            transition.addListener(currentSetUpdateListener)
        }
    }

    /**
     * Root-level sets, cloned from fragment_video_detail. It is an inner class so expanded can
     * read modalWidth.
     */
    inner class Root(context: Context) {

        private val containerDefaultConstraintSet: ConstraintSet = ConstraintSet().apply {
            clone(context, R.layout.fragment_video_detail)
        }

        val collapsed: ConstraintSet by lazy {
            ConstraintSet().apply {
                clone(containerDefaultConstraintSet)

                // Just pin the player container to the bottom area of the screen
                clear(R.id.video_player_container, ConstraintSet.TOP)
                // Top cleared and bottom pinned to the parent, so the player becomes a bar at the
                // bottom with a fixed collapsed height.
                connect(R.id.video_player_container, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
                constrainHeight(R.id.video_player_container, VHXApplication.res.getDimensionPixelSize(R.dimen.video_detail_collapsed_height_size))

                // Add margins around it
                val margin = VHXApplication.res.getDimensionPixelSize(R.dimen.margin_8dp)
                setMargin(R.id.video_player_container, ConstraintSet.START, margin)
                setMargin(R.id.video_player_container, ConstraintSet.TOP, margin)
                setMargin(R.id.video_player_container, ConstraintSet.END, margin)
                setMargin(R.id.video_player_container, ConstraintSet.BOTTOM, margin)
                // An empty ratio clears any dimension ratio from the layout, so the fixed height
                // applies.
                setDimensionRatio(R.id.video_player_container, "")

                // Remove info
                clear(R.id.video_info_container, ConstraintSet.BOTTOM)
                // The info container stays in layout but is hidden. Its bottom link to the parent,
                // cleared above, is restored in expanded.
                setVisibility(R.id.video_info_container, ConstraintSet.INVISIBLE)

                // Remove the buffer indicator
                setVisibility(R.id.video_detail_loading, ConstraintSet.INVISIBLE)
            }
        }

        val expanded: ConstraintSet by lazy {
            ConstraintSet().apply {
                clone(containerDefaultConstraintSet)

                // Attach the player container to the top and set the height
                clear(R.id.video_player_container, ConstraintSet.BOTTOM)
                connect(R.id.video_player_container, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                // Height follows the width at 16:9. For example, modalWidth 1080 gives 607.5,
                // which toInt truncates to 607.
                val playerHeight = modalWidth * 9f / 16f // 16:9 ratio
                constrainHeight(R.id.video_player_container, playerHeight.toInt())

                // Remove margins around it
                val margin = 0
                setMargin(R.id.video_player_container, ConstraintSet.START, margin)
                setMargin(R.id.video_player_container, ConstraintSet.TOP, margin)
                setMargin(R.id.video_player_container, ConstraintSet.END, margin)
                setMargin(R.id.video_player_container, ConstraintSet.BOTTOM, margin)

                // Show info
                connect(R.id.video_info_container, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
                setVisibility(R.id.video_info_container, ConstraintSet.VISIBLE)

                // Add back the buffer indicator
                setVisibility(R.id.video_detail_loading, ConstraintSet.VISIBLE)
            }
        }

        val fullScreen: ConstraintSet by lazy {
            ConstraintSet().apply {
                clone(containerDefaultConstraintSet)

                // Center the player container
                constrainHeight(R.id.video_player_container, 0)
                // Height 0 means match-constraint, so with all four sides pinned to the parent the
                // player fills it.
                connect(R.id.video_player_container, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
                connect(R.id.video_player_container, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                connect(R.id.video_player_container, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
                connect(R.id.video_player_container, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)

                // Remove margins around it
                val margin = 0
                setMargin(R.id.video_player_container, ConstraintSet.START, margin)
                setMargin(R.id.video_player_container, ConstraintSet.TOP, margin)
                setMargin(R.id.video_player_container, ConstraintSet.END, margin)
                setMargin(R.id.video_player_container, ConstraintSet.BOTTOM, margin)
                // The ratio is cleared as in collapsed. Below, the info container is made GONE,
                // which drops it from layout instead of only hiding it.
                setDimensionRatio(R.id.video_player_container, "")

                // Remove the buffer indicator
                setVisibility(R.id.video_detail_loading, ConstraintSet.INVISIBLE)

                // Hide the info
                setVisibility(R.id.video_info_container, ConstraintSet.GONE)
            }
        }
    }

    /**
     * Sets for the nested player container, cloned from video_details_player_container and applied
     * to that container, not the root.
     */
    inner class Player(context: Context) {

        private val playerDefaultConstraintSet: ConstraintSet = ConstraintSet().apply {
            clone(context, R.layout.video_details_player_container)
        }

        val collapsed: ConstraintSet by lazy {
            ConstraintSet().apply {
                clone(playerDefaultConstraintSet)

                setVisibility(R.id.video_thumbnail_collapsed, ConstraintSet.VISIBLE)
                setVisibility(R.id.video_close_button_container, ConstraintSet.GONE)

                // Place the guideline at the collapsed thumbnail width
                val collapsedSize = VHXApplication.res.getDimensionPixelSize(R.dimen.video_detail_collapsed_width_size)
                val screenWidth = VHXApplication.res.displayMetrics.widthPixels
                // The guideline percent is the collapsed width over the screen width. For example,
                // 160 px on a 1080 px screen gives about 0.148. The screen width is read only
                // once, on first access.
                val horizontalBias = collapsedSize.toFloat() / screenWidth.toFloat()
                setGuidelinePercent(R.id.guideline_collapsed_content, horizontalBias)
            }
        }

        /**
         * The guideline at 1f sits at the container's end edge. The close button keeps its
         * layout-default visibility here.
         */
        val expanded: ConstraintSet by lazy {
            ConstraintSet().apply {
                clone(playerDefaultConstraintSet)

                setVisibility(R.id.video_thumbnail_collapsed, ConstraintSet.INVISIBLE)

                // Move the guideline to the far end
                setGuidelinePercent(R.id.guideline_collapsed_content, 1f)
            }
        }
    }

    /**
     * UNDEFINED is set after a cancelled transition and applies no root or player constraints.
     */
    enum class State {
        UNDEFINED,
        COLLAPSED,
        EXPANDED,
        FULL_SCREEN,
    }
}
