/*
 * Runs the video details screen, and the controllers behind its actions, against the server that
 * StandInServer provides; the videos, users and comments the assertions name come from that
 * server. Most tests launch HomeActivity, route to the details of a video fetched from the server,
 * and use waitUntil while requests finish on other threads. Where the player, a countdown or an
 * animation runs on the clock, the main looper is moved on with idleFor. Tests that sign in also
 * fetch the user's permissions, and tearDown clears the unlocked products and the access cache
 * afterwards. The comment, My List, share and reminder cases call their controllers directly.
 */
package tv.vhx.video

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.provider.CalendarContract
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.paging.PagingSource
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.offline.Download
import com.vimeo.player.controls.ContinuousPopupView
import com.vimeo.player.ott.models.video.OttVideo
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.time.Duration
import tv.vhx.R
import tv.vhx.VHXApplication
import tv.vhx.api.RestClient
import tv.vhx.api.analytics.Screen
import tv.vhx.api.client.remote.AccessApiClient
import tv.vhx.api.models.video.DownloadStatus
import tv.vhx.api.models.video.Video
import tv.vhx.collection.CollectionDetailsFragment
import tv.vhx.controllers.CommentsController
import tv.vhx.controllers.ItemActionsController
import tv.vhx.controllers.MyListController
import tv.vhx.controllers.SetReminderController
import tv.vhx.controllers.ShareController
import tv.vhx.controllers.access.AccessController
import tv.vhx.controllers.access.AccessResult
import tv.vhx.controllers.access.check
import tv.vhx.home.HomeActivity
import tv.vhx.home.StandInServer
import tv.vhx.home.shownTexts
import tv.vhx.launchApp
import tv.vhx.lists.offline.OfflineListFragment
import tv.vhx.routing.ItemRouter
import tv.vhx.ui.item.ItemContext
import tv.vhx.util.download.DLManager

/**
 * The video details and its jobs against the stand-in server: the player screen, its controls,
 * comments, My List, share, reminders and downloads.
 */
@RunWith(RobolectricTestRunner::class)
class VideoDetailsTest {

    @Before
    fun setUp() {
        // Every test points the REST client at the server before any request.
        VHXApplication.preferences.setBaseUrl(server.baseUrl)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Runs the main looper until [condition] holds, while requests finish on other threads.
     */
    private fun waitUntil(condition: () -> Boolean) = assertTrue(tv.vhx.ui.access.waitUntil(condition = condition))

    /**
     * Fetches a video model synchronously by site id and video id. blockingGet throws if the
     * request fails.
     */
    private fun video(id: Long): Video = RestClient.apiServicesV2.video(server.siteId.toString(), id).blockingGet()

    private fun signIn() {
        StandInServer.signIn("demo@example.com", "password123")
        // The account setup of a sign-in unlocks the user's products.
        val permissions = AccessApiClient.updateUserPermissions().test()
        // Waits for the one value the permissions update emits, so the products are unlocked
        // before the test opens anything.
        waitUntil { permissions.valueCount() == 1 }
    }

    /**
     * The unlocked products outlive the app in the test JVM, so a signed-in test's go with it.
     */
    @After
    fun tearDown() {
        // Both the stored ids and AccessApiClient's cache are cleared, so a later test starts with
        // no unlocked products.
        VHXApplication.preferences.setUnlockedProductIds(emptyList())
        AccessApiClient.clearCache()
    }

    /**
     * Returns the home along with the details, so a test can open the details again in the same
     * home. single fails unless exactly one details fragment exists.
     */
    private fun openDetails(videoId: Long, home: HomeActivity = launchApp() as HomeActivity): Pair<HomeActivity, VideoDetailsFragment> {
        home.navigateTo(ItemRouter(Screen.BROWSE).getTargetFor(ItemContext(video(videoId))))
        idle()
        val details = home.supportFragmentManager.fragments.filterIsInstance<VideoDetailsFragment>().single()
        return home to details
    }

    @Test
    fun detailsLoadAndThePlayerExpandsCollapsesAndGoesFullScreen() {
        val (home, details) = openDetails(100)
        val view = details.requireView()
        // The title appears only once video 100 has loaded, so the test waits for it before
        // pressing any control.
        waitUntil { view.findViewById<TextView>(R.id.video_details_title).text == "Harbor Tales: The Storm" }
        val info = view.findViewById<View>(R.id.video_info_container)

        view.findViewById<View>(R.id.btn_full_screen).performClick()
        idle()
        // Full screen turns the activity to sensor landscape and hides the info under the player.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, home.requestedOrientation)
        assertEquals(View.GONE, info.visibility)

        // Back leaves full screen, then collapses the player into the mini player.
        assertTrue(details.onBackPressed())
        idle()
        assertEquals(View.VISIBLE, info.visibility)
        assertTrue(details.onBackPressed())
        // The collapse runs as an animation, so a second of clock lets it finish before the views
        // are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // When collapsed, the info is INVISIBLE rather than GONE, and the mini player's thumbnail
        // shows.
        assertEquals(View.INVISIBLE, info.visibility)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.video_thumbnail_collapsed).visibility)

        // Tapping the mini player expands it again.
        view.findViewById<View>(R.id.video_thumbnail_collapsed).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(View.VISIBLE, info.visibility)
    }

    @Test
    fun controlsForwardTapsToThePlayer() {
        val (_, details) = openDetails(100)
        val view = details.requireView()
        val playButton = view.findViewById<ImageView>(R.id.play_button)
        // The play button shows only once the player is ready.
        waitUntil { playButton.isShown }

        // The brand's autoplay started the loaded video.
        assertEquals(R.drawable.ic_controls_pause, shadowOf(playButton.drawable).createdFromResId)
        playButton.performClick()
        // The button's drawable resource gives the state: the pause icon while playing, the play
        // icon while paused.
        assertEquals(R.drawable.ic_controls_play, shadowOf(playButton.drawable).createdFromResId)
        view.findViewById<View>(R.id.btn_forward).performClick()
        // One forward step moves the position by ten seconds of the 25-minute video.
        assertEquals("0:10 / 25:00", view.findViewById<TextView>(R.id.tv_time_label).text.toString())
        playButton.performClick()
        assertEquals(R.drawable.ic_controls_pause, shadowOf(playButton.drawable).createdFromResId)
    }

    /**
     * Reads the player's label, written as position / duration.
     */
    private fun View.timeLabel() = findViewById<TextView>(R.id.tv_time_label).text.toString()

    /**
     * Goes forward [times] steps of ten seconds.
     */
    private fun View.forward(times: Int) = repeat(times) { findViewById<View>(R.id.btn_forward).performClick() }

    @Test
    fun detailsWithoutAutoplayWaitAndResumeWhereTheViewerPaused() {
        // With autoplay off, the loaded video waits for the play button.
        VHXApplication.preferences.autoplay = false
        val (home, details) = openDetails(100)
        val view = details.requireView()
        val playButton = view.findViewById<ImageView>(R.id.play_button)
        waitUntil { playButton.isShown }
        assertEquals(R.drawable.ic_controls_play, shadowOf(playButton.drawable).createdFromResId)

        playButton.performClick()
        view.forward(1)
        playButton.performClick()
        waitUntil {
            // The position is saved in milliseconds as the video's play state in the offline
            // database, so one forward step gives 10_000. The read runs on the io scheduler, and
            // an error counts as zero.
            VHXApplication.offlineContentDatabase.playStates().playStateSingle(100).map { it.timecode }.onErrorReturnItem(0).subscribeOn(Schedulers.io()).blockingGet() == 10_000L
        }
        // Closing before reopening makes the second open read the saved position.
        view.findViewById<View>(R.id.video_close_button_container).performClick()
        idle()

        // Opened again in the same home, the details start at ten seconds.
        val again = openDetails(100, home).second.requireView()
        waitUntil { again.timeLabel() == "0:10 / 25:00" }
    }

    @Test
    fun anEndedVideoLoopsAndWithBothSettingsOffStaysEnded() {
        signIn()
        VHXApplication.preferences.loopVideos = true
        val view = openDetails(100).second.requireView()
        // The skip-next button showing is taken as the sign that the player is ready.
        waitUntil { view.findViewById<View>(R.id.btn_skip_next).isShown }

        // 150 steps of ten seconds make 1500 seconds, the whole 25:00 video. With looping on, it
        // starts again at 0:00 and keeps playing.
        view.forward(150)
        assertEquals("0:00 / 25:00", view.timeLabel())
        assertEquals(R.drawable.ic_controls_pause, shadowOf(view.findViewById<ImageView>(R.id.play_button).drawable).createdFromResId)

        // With looping and continuous playback both off, the player stays at the end, and no popup
        // appears even after fifteen seconds.
        VHXApplication.preferences.loopVideos = false
        VHXApplication.preferences.continuousPlayback = false
        view.forward(150)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15))
        assertEquals("25:00 / 25:00", view.timeLabel())
        assertFalse(view.findViewById<View>(R.id.continuous_popup_container).isShown)
    }

    @Test
    fun continuousPlaybackCountsDownToTheNextVideoWhichThePopupPlaysAtOnceAndDismissingStops() {
        signIn()
        val view = openDetails(100).second.requireView()
        val popup = view.findViewById<View>(R.id.continuous_popup_container)
        waitUntil { view.findViewById<View>(R.id.btn_skip_next).isShown }

        // With continuous playback on by default, reaching the end shows the popup with the next
        // title and a ten-second countdown.
        view.forward(150)
        assertEquals(listOf("Harbor Tales: The Catch", "Next video starts in 10 seconds"), popup.shownTexts())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals("Next video starts in 9 seconds", popup.shownTexts().last())
        // Once the countdown runs out, the next video, 27:00 long, starts at 0:00 and the popup
        // goes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        waitUntil { view.timeLabel() == "0:00 / 27:00" && view.findViewById<View>(R.id.btn_skip_next).isShown }
        assertFalse(popup.isShown)

        // Dismissed, the popup goes and its countdown stops.
        view.forward(162)
        view.findViewById<ContinuousPopupView>(R.id.continuous_popup).dismissButton.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15))
        assertFalse(popup.isShown)
        assertEquals("27:00 / 27:00", view.timeLabel())

        // Pressed, it plays the next video at once.
        view.findViewById<View>(R.id.play_button).performClick()
        // The play press and another 162 steps bring back the end, and with it the popup, which
        // this time is pressed.
        view.forward(162)
        view.findViewById<View>(R.id.continuous_popup).performClick()
        // The video after that is 28:30 long.
        waitUntil { view.timeLabel() == "0:00 / 28:30" }
        assertFalse(popup.isShown)
    }

    @Test
    fun skipNextPlaysUpNextAndSkipPreviousGoesBack() {
        signIn()
        val view = openDetails(100).second.requireView()
        val next = view.findViewById<View>(R.id.btn_skip_next)
        val previous = view.findViewById<View>(R.id.btn_skip_previous)
        waitUntil { next.isShown }
        // The first video has no previous, so its button is hidden.
        assertFalse(previous.isShown)

        // Skipping next loads the 27:00 video and shows the previous button. Going back returns to
        // the 25:00 one and hides the button again.
        next.performClick()
        waitUntil { view.timeLabel() == "0:00 / 27:00" }
        assertTrue(previous.isShown)
        previous.performClick()
        waitUntil { view.timeLabel() == "0:00 / 25:00" }
        assertFalse(previous.isShown)
    }

    @Test
    fun commentsListPostReplyReportAndDeleteOwnOnly() {
        signIn()
        val context = ItemContext<OttVideo>(video(100))
        val results = mutableListOf<CommentsController.Result>()
        // Loads one refresh page of up to 20 items from a paging source, and casts each item to a
        // Comment.
        fun load(source: PagingSource<Int, *>) = runBlocking {
            (source.load(PagingSource.LoadParams.Refresh(null, 20, false)) as PagingSource.LoadResult.Page).data
                .map { it as tv.vhx.api.models.video.comment.Comment }
        }

        // Each controller gets the runBlocking scope, so its call and callback finish before the
        // next line. The paging sources are only asked to load, inside their own runBlocking.
        runBlocking { CommentsController(context, scope = this).post("Calm seas next time.") { results += it } }
        val comments = load(CommentsController(context, scope = kotlinx.coroutines.GlobalScope).createPagingSource())
        val mine = comments.single { it.content == "Calm seas next time." }
        val other = comments.single { it.content == "What a storm!" }

        // A controller built with a parent comment posts replies to it and lists them.
        runBlocking { CommentsController(context, mine, this).post("Agreed.") { results += it } }
        val replies = load(CommentsController(context, mine, kotlinx.coroutines.GlobalScope).createPagingSource())
        assertEquals(listOf("Agreed."), replies.map { it.content })

        runBlocking { CommentsController(context, scope = this).report(other) { results += it } }
        assertTrue(other.id in server.reportedCommentIds)

        // Someone else's comment is never deleted: no request and no answer.
        runBlocking { CommentsController(context, scope = this).delete(other) { results += it } }
        runBlocking { CommentsController(context, scope = this).delete(mine) { results += it } }
        // Five calls give four results. Post, reply, report and deleting the user's own comment
        // each add Success; deleting the other comment adds nothing.
        assertEquals(List(4) { CommentsController.Result.Success }, results)
        val left = load(CommentsController(context, scope = kotlinx.coroutines.GlobalScope).createPagingSource())
        assertEquals(listOf("What a storm!"), left.map { it.content })
    }

    /**
     * The comment cells shown under [view], replies included.
     */
    private fun commentCells(view: View): List<View> =
        if (view.id == R.id.comment_user_name) listOf(view.parent as View).filter { it.isShown }
        else (0 until ((view as? ViewGroup)?.childCount ?: 0)).flatMap { commentCells((view as ViewGroup).getChildAt(it)) }

    /**
     * What a comment cell says, or null when it hides it.
     */
    private fun View.says() = findViewById<TextView>(R.id.comment_content).takeIf { it.isShown }?.text?.toString()

    @Test
    @Config(qualifiers = TALL_PHONE)
    fun aReplyIsListedUnderItsComment() {
        signIn()
        val view = openDetails(100).second.requireView()
        val list = view.findViewById<RecyclerView>(R.id.video_details_comments)
        // Finds the cell of the other user's comment among the cells laid out in the list.
        fun storm() = commentCells(list).firstOrNull { it.says() == "What a storm!" }
        waitUntil { storm() != null }

        // Reply makes that comment the target, so the post below goes as a reply to it.
        storm()!!.findViewById<View>(R.id.comment_reply_button).performClick()
        view.findViewById<EditText>(R.id.video_details_comment_input).setText("Hold on tight.")
        view.findViewById<View>(R.id.video_details_comment_post_button).performClick()
        // The reply is looked for only inside the replies container of that comment's cell.
        fun reply() = storm()?.let { commentCells(it.findViewById(R.id.comment_replies)) }?.firstOrNull { it.says() == "Hold on tight." }
        waitUntil { reply() != null }
        // The user's own reply offers no block.
        assertFalse(reply()!!.findViewById<View>(R.id.comment_block_button).isShown)
    }

    @Test
    @Config(qualifiers = TALL_PHONE)
    fun blockingACommenterHidesTheirCommentsUntilUnblocked() {
        signIn()
        val list = openDetails(100).second.requireView().findViewById<RecyclerView>(R.id.video_details_comments)
        // The cell is found by its commenter's name, because once blocked it no longer shows its
        // content.
        fun vic() = commentCells(list).first { it.findViewById<TextView>(R.id.comment_user_name).text == "Vic Viewer" }
        fun blockButton() = vic().findViewById<Button>(R.id.comment_block_button)
        waitUntil { commentCells(list).any { it.says() == "What a storm!" } }

        assertEquals("Block", blockButton().text.toString())
        blockButton().performClick()
        // While blocked, the cell stays but hides its content, so says returns null; preferences
        // keep the block under the commenter's id.
        waitUntil { vic().says() == null }
        assertTrue(VHXApplication.preferences.isUserBlocked("1002"))

        // The button turns to Unblock, and a second press shows the comment again.
        assertEquals("Unblock", blockButton().text.toString())
        blockButton().performClick()
        waitUntil { vic().says() == "What a storm!" }
    }

    /**
     * On a phone tall enough to list the items under the entries.
     */
    @Test
    @Config(qualifiers = "w360dp-h740dp")
    fun metadataEntriesListTheItemsThatCarryThemAndOpenTheCollection() {
        val (home, details) = openDetails(103)
        val entries = details.requireView().findViewById<ViewGroup>(R.id.video_details_metadata)
        // The entries are rows in this order: the collection, a genre, a cast member and the
        // director.
        waitUntil { entries.childCount == 4 }
        assertEquals(listOf("The Lighthouse Keeper", "Documentary", "Mara Quinn", "Ivo Brandt (Director)"), entries.shownTexts())

        // The crew member lists the items they made, and one opens.
        entries.getChildAt(3).performClick()
        val list = details.requireView().findViewById<RecyclerView>(R.id.video_details_metadata_items)
        fun cell(title: String) = (0 until list.childCount).map(list::getChildAt).firstOrNull { it.shownTexts() == listOf(title) }
        waitUntil { cell("The Lighthouse Keeper") != null && cell("The Lighthouse Keeper: Behind the Scenes") != null }
        cell("The Lighthouse Keeper")!!.performClick()
        idle()
        // The opened item is found under the tag that navigation gives it, made from a null parent
        // and item 105.
        assertTrue(home.supportFragmentManager.findFragmentByTag("parent:null_item:105") is VideoDetailsFragment)

        // The collection opens as collections do.
        entries.getChildAt(0).performClick()
        idle()
        assertTrue(home.supportFragmentManager.fragments.any { it is CollectionDetailsFragment })
    }

    @Test
    @Config(qualifiers = TALL_PHONE)
    fun theDetailsFollowThePlayerToTheNextVideoAndBack() {
        signIn()
        val view = openDetails(100).second.requireView()
        val list = view.findViewById<RecyclerView>(R.id.video_details_comments)
        // Waits until the expanded title, the collapsed title and the first comment all match; a
        // null firstComment means that no comment cell shows.
        fun shows(title: String, firstComment: String?) = waitUntil {
            // The comment cells of the video before go once their animation has run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            view.findViewById<TextView>(R.id.video_details_title).text == title &&
                view.findViewById<TextView>(R.id.video_collapsed_title).text == title &&
                commentCells(list).firstOrNull()?.says() == firstComment
        }
        waitUntil { view.findViewById<View>(R.id.btn_skip_next).isShown }
        shows("Harbor Tales: The Storm", "What a storm!")

        // The countdown plays the next video, and a comment posted then goes to it.
        view.forward(150)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        shows("Harbor Tales: The Catch", null)
        view.findViewById<EditText>(R.id.video_details_comment_input).setText("Nice catch.")
        view.findViewById<View>(R.id.video_details_comment_post_button).performClick()
        // The posted comment lands on the video now playing, not on the one the details opened
        // with.
        shows("Harbor Tales: The Catch", "Nice catch.")

        // The skip-next view is kept before going back, so the test can wait for it to show again
        // on the first video.
        val next = view.findViewById<View>(R.id.btn_skip_next)
        view.findViewById<View>(R.id.btn_skip_previous).performClick()
        shows("Harbor Tales: The Storm", "What a storm!")
        waitUntil { next.isShown }
        next.performClick()
        shows("Harbor Tales: The Catch", "Nice catch.")
    }

    @Test
    fun myListToggles() {
        signIn()
        val context = ItemContext(video(101))
        // Access must grant My List to the signed-in user before it is toggled.
        assertEquals(AccessResult.Granted, AccessController.check(context, ItemActionsController.Action.MY_LIST))

        // Each toggle emits the updated video: the first adds it to My List, the second removes
        // it.
        val added = MyListController(Screen.VIDEO_MOBILE).toggleWatchlist(context).test()
        waitUntil { added.valueCount() == 1 }
        assertTrue(added.values().single().isOnMyList)
        val removed = MyListController(Screen.VIDEO_MOBILE).toggleWatchlist(context).test()
        waitUntil { removed.valueCount() == 1 }
        assertFalse(removed.values().single().isOnMyList)
    }

    @Test
    fun shareStartsAChooser() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        ShareController(activity).share(video(100))

        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // The shared text ends with the video's path on the site.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("/videos/100"))
    }

    @Test
    fun reminderBuildsTheCalendarIntentForAPendingLiveVideo() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val context = ItemContext(video(106))
        // Video 106 is the pending live video, and the access check grants the reminder action for
        // it.
        assertEquals(AccessResult.Granted, AccessController.check(context, ItemActionsController.Action.SET_REMINDER))

        SetReminderController(activity).forItem(context)

        val calendar = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_INSERT, calendar.action)
        assertEquals("Harbor Live: Opening Night", calendar.getStringExtra(CalendarContract.Events.TITLE))
        // The begin-time extra holds the event start in epoch milliseconds.
        assertEquals(1906570800000L, calendar.getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0))
    }

    @Test
    fun downloadWaitsStopsResumesFetchesTheFileAndIsRemoved() {
        signIn()
        // Robolectric's network is mobile data, which downloads use only when the user allows it.
        VHXApplication.preferences.setSyncOverWifiOnly(false)
        val (home, details) = openDetails(100)
        val download = details.requireView().findViewById<View>(R.id.video_details_download_button)
        // The action shows once the video's details have loaded.
        waitUntil { download.isShown }

        download.performClick()
        // DLManager takes the download first and the database row follows, so the test waits for
        // each in turn.
        waitUntil { DLManager.getVideoDownload(100) != null }
        // Each download is recorded as a row of the offline-content database.
        fun rowStatus() = VHXApplication.offlineContentDatabase.offlineVideos().all()
            .subscribeOn(Schedulers.io()).blockingGet().singleOrNull()?.legacyStatus
        // Without validated internet, the row is recorded as waiting for a connection.
        waitUntil { rowStatus() == DownloadStatus.WAITING_CONNECTION }

        val offline = OfflineListFragment()
        // commitNow adds the offline list over the home at once, so its view exists on the next
        // line.
        home.supportFragmentManager.beginTransaction().add(R.id.home_container, offline).commitNow()
        val list = offline.requireView().findViewById<RecyclerView>(R.id.offline_list_recycler_view)
        waitUntil { list.childCount == 1 }
        assertEquals("Harbor Tales: The Storm", list.getChildAt(0).findViewById<TextView>(R.id.offline_video_title).text.toString())
        // The list is read again each second of the clock.
        fun rowShows(condition: (View) -> Boolean) = waitUntil {
            // Each try moves the clock by a second, so the list is read again before the row is
            // checked.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            list.childCount == 1 && condition(list.getChildAt(0))
        }

        // The network has no validated internet yet, so the download waits, showing its progress.
        val progress = list.getChildAt(0).findViewById<ProgressBar>(R.id.offline_video_progress)
        // While waiting, the row shows an indeterminate progress bar, and the download stays
        // queued.
        assertTrue(progress.isShown && progress.isIndeterminate)
        assertEquals(Download.STATE_QUEUED, DLManager.getVideoDownload(100)!!.state)

        // Its button stops it.
        list.getChildAt(0).findViewById<View>(R.id.offline_video_state).performClick()
        // Once stopped, the progress bar hides and the download and its row both turn to stopped.
        rowShows { !it.findViewById<View>(R.id.offline_video_progress).isShown }
        assertEquals(Download.STATE_STOPPED, DLManager.getVideoDownload(100)!!.state)
        waitUntil { rowStatus() == DownloadStatus.STOPPED }

        // Once the network has internet, a second tap resumes it and the server's file is fetched
        // whole: the row shows the downloaded mark.
        val connectivity = VHXApplication.context.getSystemService(ConnectivityManager::class.java)
        // Capabilities with internet and validated are set on the active network and also passed
        // to every registered callback, so the app hears of the change.
        val capabilities = ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        }
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        shadowOf(connectivity).networkCallbacks.forEach { it.onCapabilitiesChanged(connectivity.activeNetwork!!, capabilities) }
        list.getChildAt(0).findViewById<View>(R.id.offline_video_state).performClick()
        // The row shows the downloaded icon once the server's file is fetched, and
        // percentDownloaded then reads 100.
        rowShows { shadowOf(it.findViewById<ImageView>(R.id.offline_video_state).drawable).createdFromResId == R.drawable.ic_offline_video_downloaded }
        assertEquals(100f, DLManager.getVideoDownload(100)!!.percentDownloaded)
        waitUntil { rowStatus() == DownloadStatus.COMPLETED }

        // Tapping the mark removes the download and its row.
        val row = list.getChildAt(0)
        // The row view is kept, so it can be tapped again after it has left the list.
        row.findViewById<View>(R.id.offline_video_state).performClick()
        waitUntil {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            // Removal clears the DLManager entry, the list row and the database row, and each try
            // moves the clock so that the list reloads.
            DLManager.getVideoDownload(100) == null && list.childCount == 0 && rowStatus() == null
        }
        // A tap that lands on the row as it goes does nothing.
        row.performClick()
    }

    /**
     * Read through StandInServer on each use, so every test talks to the one server it holds.
     */
    private val server get() = StandInServer.server

    companion object {
        /** A phone tall enough to lay out comments under the video's info. */
        private const val TALL_PHONE = "h1000dp"
    }
}
