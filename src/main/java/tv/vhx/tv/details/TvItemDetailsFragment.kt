/*
 * Shows one overview row whose action bar is rebuilt by showActions from four inputs: access, read
 * at call time, and the play state, My List membership and live status, each kept in a field.
 * Every asynchronous source stores its value and then calls showActions, so the bar always
 * reflects the latest of each, and a null field means that input is not known yet. onActionClicked
 * maps the bar's actions to playback, the auth or subscription gate, My List, metadata or a
 * trailer, all opened through the activity's NavigationController. itemContext must be set by
 * newInstance before onCreate.
 */
package tv.vhx.tv.details

import android.os.Bundle
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.leanback.app.DetailsSupportFragment
import androidx.leanback.widget.AbstractDetailsDescriptionPresenter
import androidx.leanback.widget.Action
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.FullWidthDetailsOverviewRowPresenter
import androidx.leanback.widget.OnActionClickedListener
import com.vimeo.player.ott.models.Item
import com.vimeo.player.ott.models.video.LiveStatus
import com.vimeo.player.ott.models.video.OttVideo
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import tv.vhx.VHXApplication
import tv.vhx.api.RestClient
import tv.vhx.api.analytics.Screen
import tv.vhx.api.models.collection.Collection
import tv.vhx.api.models.product.OTTProduct
import tv.vhx.api.models.video.playstate.PlayState
import tv.vhx.api.models.video.playstate.canResume
import tv.vhx.controllers.MyListController
import tv.vhx.controllers.UserController
import tv.vhx.controllers.access.AccessController
import tv.vhx.navigation.NavigationController
import tv.vhx.navigation.NavigationTarget
import tv.vhx.navigation.toNavigationTarget
import tv.vhx.tv.details.row.ItemDetailsOverviewRow
import tv.vhx.tv.player.TvPlaybackFragment
import tv.vhx.ui.access.AuthGateFragment
import tv.vhx.ui.access.ProductAccessInfo
import tv.vhx.ui.access.SubscriptionGateFragment
import tv.vhx.ui.item.ItemContext
import tv.vhx.ui.item.action.CallToAction
import tv.vhx.util.Branded

/**
 * TV details of a video, live event, collection or product: its title and description over the
 * action bar of [ItemDetailsOverviewRow]. The actions follow the viewer's access and My List.
 */
class TvItemDetailsFragment : DetailsSupportFragment() {

    /**
     * Set only by newInstance and not kept in arguments; it is read in onCreate, so it has to be
     * set before the fragment is created.
     */
    private lateinit var itemContext: ItemContext<*>
    private lateinit var overviewRow: ItemDetailsOverviewRow
    /**
     * Null until My List answers; passed unchanged to updateActions.
     */
    private var isOnMyList: Boolean? = null
    /**
     * The player's latest save for this video; stays null for non-videos and before the first
     * emission.
     */
    private var playState: PlayState? = null

    /**
     * Whether a live video is on air, once its live event's status is known.
     */
    private var isLive: Boolean? = null
    /**
     * Holds every subscription of the screen; clearing it in onDestroy disposes them, so no
     * callback touches the row afterwards.
     */
    private val disposables = CompositeDisposable()

    /**
     * Collections report as collection detail, every other item as video TV detail.
     */
    private val screen: Screen
        get() = if (itemContext.item is Collection) Screen.COLLECTION_DETAIL else Screen.VIDEO_TV_DETAIL

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Kept in a field so later updates change the actions of the row already shown.
        overviewRow = ItemDetailsOverviewRow(itemContext)
        val rowPresenter = FullWidthDetailsOverviewRowPresenter(DescriptionPresenter()).apply {
            // Action clicks from the row presenter all go to onActionClicked.
            onActionClickedListener = OnActionClickedListener { onActionClicked(it) }
        }
        adapter = ArrayObjectAdapter(rowPresenter).apply { add(overviewRow) }

        // The player saves where the viewer stopped, so Resume and Start over follow its saves.
        if (itemContext.item is OttVideo) {
            // An observable of the stored play state, so each new save by the player emits again
            // and refreshes the actions; errors are ignored and the last actions stay.
            VHXApplication.offlineContentDatabase.playStates().playStateObservable(itemContext.item.id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    playState = it
                    showActions()
                }, {})
                .let { disposables.add(it) }
        }
    }

    /**
     * Access and My List may have changed on another screen (signing in, buying), so the actions
     * are worked out again each time the details come back.
     */
    override fun onResume() {
        super.onResume()
        // Runs first with what is already known, so an access change shows at once without waiting
        // for the requests below.
        showActions()

        // With no My List manager no request is made and isOnMyList keeps its last value; errors
        // are ignored in the same way.
        UserController.myListManager?.isOnMyList(itemContext.item)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({ onMyList ->
                isOnMyList = onMyList
                showActions()
            }, {})
            ?.let { disposables.add(it) }

        // A live video the viewer may watch offers Watch live while its event is on air.
        val video = itemContext.item as? OttVideo
        val liveEventId = video?.liveEventId
        // All three must hold; a viewer who cannot watch gets no status request, and isLive keeps
        // its last value.
        if (video?.isLiveVideo == true && liveEventId != null && AccessController.canWatch(itemContext)) {
            RestClient.apiServicesV2.liveEventStatus(Branded.siteId.toString(), liveEventId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ status ->
                    isLive = status.status == LiveStatus.STARTED
                    showActions()
                }, {})
                .let { disposables.add(it) }
        }
    }

    override fun onDestroy() {
        // Disposes every subscription made in onCreate and onResume.
        disposables.clear()
        super.onDestroy()
    }

    /**
     * updateWatchLive replaces the first action, so it follows every update of the actions.
     */
    @Suppress("UNCHECKED_CAST")
    private fun showActions() {
        // Actions first, then Watch live, since updateWatchLive changes the first action of the
        // new list.
        overviewRow.updateActions(createCallsToAction(), isOnMyList)
        // isLive is only ever set for OttVideo items, which is what the cast relies on.
        isLive?.let { overviewRow.updateWatchLive(itemContext as ItemContext<OttVideo>, it) }
    }

    /**
     * A watchable video starts, or resumes or starts over when the viewer stopped part way; a locked
     * one asks to sign in, or to subscribe once signed in. A product not yet bought offers its
     * purchase.
     */
    @Suppress("UNCHECKED_CAST")
    private fun createCallsToAction(): List<CallToAction> = when (val item = itemContext.item) {
        is OttVideo -> if (AccessController.canWatch(itemContext) && playState?.canResume == true) {
            // Example: a watchable video with a resumable save gets Resume then Start over.
            // Without a resumable save it gets one action: Start watching if it can be watched,
            // Authenticate when signed out, otherwise Subscribe.
            listOf(
                CallToAction.ResumeWatching(itemContext as ItemContext<OttVideo>),
                CallToAction.StartOver(itemContext as ItemContext<OttVideo>)
            )
        } else listOf(
            when {
                AccessController.canWatch(itemContext) -> CallToAction.StartWatching(itemContext as ItemContext<OttVideo>)
                !VHXApplication.preferences.isLoggedIn -> CallToAction.Authenticate()
                else -> CallToAction.Subscribe()
            }
        )
        is OTTProduct -> if (AccessController.isProductUnlocked(item.id)) {
            // An unlocked product has no call to action; collections and other items fall to the
            // last branch and get none either.
            emptyList()
        } else {
            listOf(CallToAction.Purchase(itemContext, ProductAccessInfo(item)))
        }
        else -> emptyList()
    }

    /**
     * Start over plays from the start like Start watching; only Resume passes resume = true.
     */
    private fun onActionClicked(action: Action) {
        // Authenticate opens sign-in first when the brand turns sign-up off. For a trailer,
        // collections and products carry the id in different fields, and a null id plays nothing.
        when (action) {
            is ItemDetailsOverviewRow.ItemAction.TvCallToAction -> when (val callToAction = action.callToAction) {
                is CallToAction.StartWatching -> play(callToAction.itemContext.item.id)
                is CallToAction.ResumeWatching -> play(callToAction.itemContext.item.id, resume = true)
                is CallToAction.StartOver -> play(callToAction.itemContext.item.id)
                is CallToAction.WatchLive -> play(callToAction.itemContext.item.id)
                is CallToAction.Authenticate -> navigateTo(
                    AuthGateFragment.newInstance(
                        if (Branded.disableSignUp) AuthGateFragment.FirstStep.SIGN_IN else AuthGateFragment.FirstStep.SIGN_UP
                    )
                )
                is CallToAction.Subscribe -> navigateTo(SubscriptionGateFragment())
                else -> Unit
            }
            is ItemDetailsOverviewRow.ItemAction.MyList -> toggleMyList()
            is ItemDetailsOverviewRow.ItemAction.Metadata -> navigateTo(TvItemMetadataFragment.newInstance(itemContext))
            is ItemDetailsOverviewRow.ItemAction.Trailer -> when (val item = itemContext.item) {
                is Collection -> item.trailerId
                is OTTProduct -> item.trailerVideoId
                else -> null
            }?.let { play(it) }
            else -> Unit
        }
    }

    /**
     * The result carries the new membership, which redraws the My List action, and a message shown
     * as a toast; errors are ignored and the action stays as it was.
     */
    private fun toggleMyList() {
        disposables.add(
            MyListController(screen).toggleWatchlist(itemContext).subscribe({ result ->
                isOnMyList = result.isOnMyList
                showActions()
                Toast.makeText(context, result.message, Toast.LENGTH_SHORT).show()
            }, {})
        )
    }

    /**
     * The player gets the video id, this item's parent context and the resume flag; the video id
     * also tags the navigation target.
     */
    private fun play(videoId: Long, resume: Boolean = false) {
        (activity as? NavigationController)?.navigateTo(
            TvPlaybackFragment(videoId, itemContext.parent, resume).toNavigationTarget(videoId.toString())
        )
    }

    /**
     * Without a NavigationController activity nothing opens.
     */
    private fun navigateTo(fragment: Fragment) {
        (activity as? NavigationController)?.navigateTo(NavigationTarget.Fragment(fragment))
    }

    /**
     * Title and description of the item.
     */
    private class DescriptionPresenter : AbstractDetailsDescriptionPresenter() {
        override fun onBindDescription(viewHolder: ViewHolder, item: Any) {
            // The row's item is expected to be an Item; any other object makes the cast throw.
            viewHolder.title.text = (item as Item).title
            viewHolder.body.text = item.description
        }
    }

    companion object {
        /**
         * The context is set on the instance directly, not in arguments.
         */
        fun newInstance(itemContext: ItemContext<*>) = TvItemDetailsFragment().also {
            it.itemContext = itemContext
        }
    }
}
