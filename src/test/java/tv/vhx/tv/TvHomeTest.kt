/*
 * Runs TvHomeActivity under Robolectric with a television configuration against StandInServer's
 * server, and checks the home's pages and welcome gate, a card click, the details actions and the
 * player they open, the More Info list, and the settings cards and pages. Each test builds the
 * home through startHome, which idles the main looper so fragment transactions and posted work
 * run; most go through openHome, which also pops the gate. Steps that wait on network responses
 * are polled with waitUntil, while local steps call idle after each click. Details are opened
 * directly with showDetails, and their actions are read and pressed through the overview row's
 * SparseArrayObjectAdapter at fixed positions.
 */
package tv.vhx.tv

import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.leanback.app.GuidedStepSupportFragment
import androidx.leanback.widget.Action
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.FullWidthDetailsOverviewRowPresenter
import androidx.leanback.widget.ListRow
import androidx.leanback.widget.PageRow
import androidx.leanback.widget.Presenter
import androidx.leanback.widget.SparseArrayObjectAdapter
import com.vimeo.player.ott.models.Item
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import tv.vhx.R
import tv.vhx.VHXApplication
import tv.vhx.api.RestClient
import tv.vhx.api.analytics.Screen
import tv.vhx.controllers.UserController
import tv.vhx.home.StandInServer
import tv.vhx.home.shownTexts
import tv.vhx.routing.ItemRouter
import tv.vhx.settings.CustomPreference
import tv.vhx.settings.LegalFragment
import tv.vhx.tv.adapter.ItemsRowAdapter
import tv.vhx.tv.details.TvItemDetailsFragment
import tv.vhx.tv.details.TvItemMetadataFragment
import tv.vhx.tv.details.row.ItemDetailsOverviewRow
import tv.vhx.tv.home.TvHomeActivity
import tv.vhx.tv.home.settings.Settings
import tv.vhx.tv.home.settings.TvSettingsCardPresenter
import tv.vhx.tv.home.settings.TvDiagnosticsFragment
import tv.vhx.tv.home.settings.TvSettingsFragment
import tv.vhx.tv.home.settings.TvSettingsRowsFragment
import tv.vhx.tv.itemsgrid.ItemsPagingSourceFactory
import tv.vhx.tv.itemsgrid.TvItemsGridFragment
import tv.vhx.tv.player.TvPlaybackFragment
import tv.vhx.tv.player.TvSubtitlePickerFragment
import tv.vhx.ui.access.AuthGateFragment
import tv.vhx.tv.presenter.CardPresenter
import tv.vhx.ui.access.WelcomeGateFragment
import tv.vhx.ui.item.ContextParent
import tv.vhx.ui.item.ItemContext
import tv.vhx.ui.item.action.CallToAction
import tv.vhx.util.Branded
import tv.vhx.util.Device

/**
 * The TV home against the stand-in server: its pages and gate, a card click, the details actions
 * and the settings cards.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television")
class TvHomeTest {

    /**
     * Runs before each test so the preferences point at the server's base URL; reading server here
     * starts it on first use, since StandInServer.server is lazy.
     */
    @Before
    fun setUp() {
        VHXApplication.preferences.setBaseUrl(server.baseUrl)
    }

    /**
     * Runs what is already queued on the main looper; it does not wait for work on other threads,
     * which is what waitUntil is for.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Runs the main looper until [condition] holds, while requests finish on other threads.
     */
    private fun waitUntil(condition: () -> Boolean) = assertTrue(tv.vhx.ui.access.waitUntil(condition = condition))

    /**
     * Blocks on the collection's items request and returns the entry with the matching id; first
     * throws NoSuchElementException when none matches, which fails the test.
     */
    private fun item(collectionId: Long, id: Long): Item =
        RestClient.apiServicesV2.collectionItems(server.siteId.toString(), collectionId, "android-tv", 1, 1)
            .blockingGet().items.first { it.id == id }

    /**
     * A getter, so each use reads StandInServer's one lazily started server, shared by every test
     * in the run.
     */
    private val server get() = StandInServer.server

    /**
     * Returns the same activity startHome built, after one back-stack pop, so the browse content
     * is reachable for the test.
     */
    private fun openHome(): TvHomeActivity {
        val home = startHome()
        // The welcome gate of a first launch is dismissed with back.
        home.supportFragmentManager.popBackStackImmediate()
        return home
    }

    @Test
    fun homeOpensWithItsPagesTheGateAndTheQaLabel() {
        val home = startHome()

        // First launch, signed out, with the first_launch policy: the gate covers the home.
        assertTrue(home.supportFragmentManager.fragments.any { it is WelcomeGateFragment })
        val browse = home.contentFragment as TvHomeActivity.HomeFragment
        // Each adapter entry is cast to PageRow, so a row of another kind fails with
        // ClassCastException rather than a list mismatch.
        val pages = (0 until browse.adapter.size()).map { (browse.adapter.get(it) as PageRow).headerItem.name }
        assertEquals(listOf("Browse", "Search", "Settings"), pages)
        // The expected text is built from the same tv_qa_server_info format, so the check is that
        // the server URL is filled in, not the wording.
        assertEquals(
            home.getString(R.string.tv_qa_server_info).format(server.baseUrl),
            home.findViewById<TextView>(R.id.serverInfo).text.toString()
        )
    }

    @Test
    fun homeOpensWithoutTheGateOnceBrowsingIsEnabled() {
        // Set before startHome so the activity reads it while it is created; the gate is absent
        // and the content visible without any pop.
        VHXApplication.preferences.isBrowsingEnabled = true
        val home = startHome()

        assertFalse(home.supportFragmentManager.fragments.any { it is WelcomeGateFragment })
        assertTrue(home.contentFragment!!.isVisible)
    }

    @Test
    fun cardClickOpensTheItemScreenAndRecordsItsPosition() {
        val home = openHome()
        val parent = ContextParent.Collection.Category(10, 3, featured = true)
        val card = CardPresenter.CardItem.Item(ItemContext(item(10, 100), parent))
        val row = ListRow(ItemsRowAdapter(CardPresenter.getInstance()).apply { setItems(listOf(card)) })
        // Overrides the two members the click path uses: the activity to navigate with, and a
        // router for Screen.BROWSE.
        val listener = object : OnCardItemViewClickedListener() {
            override val navigationController = home
            override val itemRouter = ItemRouter(Screen.BROWSE)
        }

        // The holder wraps a plain View; the row is passed so the card's index in it can be
        // written to the parent, which the itemIndex check reads.
        listener.onItemClicked(Presenter.ViewHolder(View(home)), card, null, row)
        idle()

        // The details fragment is tagged parent:<parent id>_item:<item id>, here 10 and 100; an
        // item opened without a parent gets null in that slot, as the More Info test shows.
        assertTrue(home.supportFragmentManager.findFragmentByTag("parent:10_item:100") is TvItemDetailsFragment)
        // The event reported the card's position on its row.
        assertEquals(0, parent.itemIndex)

        // A search's "view all" card opens the grid of all its results.
        val viewAll = CardPresenter.CardItem.ViewAll.Search(ItemsPagingSourceFactory.ContentType.Search.Videos("Harbor"))
        // Same listener and row; a search ViewAll card opens the items grid instead of details,
        // and the check asks for a visible grid.
        listener.onItemClicked(Presenter.ViewHolder(View(home)), viewAll, null, row)
        idle()
        assertTrue(home.supportFragmentManager.fragments.any { it is TvItemsGridFragment && it.isVisible })
    }

    /**
     * Returns whatever sits at FIRST_CTA_POSITION right after idle, or null; callers cast it, so
     * an empty slot fails the test.
     */
    private fun firstAction(home: TvHomeActivity, item: Item): Any? {
        val details = showDetails(home, item)
        val row = details.adapter.get(0) as ItemDetailsOverviewRow
        return (row.actionsAdapter as SparseArrayObjectAdapter).lookup(ItemDetailsOverviewRow.ItemAction.FIRST_CTA_POSITION)
    }

    @Test
    fun detailsOfferWatchingAFreeVideoAndSigningInForALockedOne() {
        val home = openHome()

        // Read without polling, so the first action must be in place once the details are shown;
        // per these checks, item 100 of collection 12 is watchable and item 101 needs sign-in.
        val free = firstAction(home, item(12, 100)) as ItemDetailsOverviewRow.ItemAction.TvCallToAction
        assertTrue(free.callToAction is CallToAction.StartWatching)

        val locked = firstAction(home, item(12, 101)) as ItemDetailsOverviewRow.ItemAction.TvCallToAction
        assertTrue(locked.callToAction is CallToAction.Authenticate)
    }

    @Test
    fun detailsMarkAnItemTheSignedInUserHasOnMyList() {
        // Sign-in and the My List add both block before the home starts, so the details load with
        // the item already on the list.
        StandInServer.signIn("demo@example.com", "password123")
        val video = item(12, 100)
        UserController.myListManager!!.addToWatchlist(ItemContext(video), Screen.MY_LIST).blockingAwait()
        val home = openHome()

        val details = showDetails(home, video)
        val actions = (details.adapter.get(0) as ItemDetailsOverviewRow).actionsAdapter as SparseArrayObjectAdapter
        // Polled because the My List state can settle after requests return; as? gives null until
        // a MyList action sits at that slot.
        waitUntil { (actions.lookup(ItemDetailsOverviewRow.ItemAction.MY_LIST_POSITION) as? ItemDetailsOverviewRow.ItemAction.MyList)?.isSelected == true }
        val watch = actions.lookup(ItemDetailsOverviewRow.ItemAction.FIRST_CTA_POSITION) as ItemDetailsOverviewRow.ItemAction.TvCallToAction
        assertTrue(watch.callToAction is CallToAction.StartWatching)
    }

    private fun actions(details: TvItemDetailsFragment) =
        (details.adapter.get(0) as ItemDetailsOverviewRow).actionsAdapter as SparseArrayObjectAdapter

    /**
     * Gives null when the slot is empty or holds another kind of action, so waitUntil can poll it
     * safely against a changing adapter.
     */
    private fun callToAction(details: TvItemDetailsFragment, position: Int) =
        (actions(details).lookup(position) as? ItemDetailsOverviewRow.ItemAction.TvCallToAction)?.callToAction

    /**
     * Presses the action at [position], as the details' action bar does, and gives the player's view.
     */
    private fun press(home: TvHomeActivity, details: TvItemDetailsFragment, position: Int): View {
        // single() fails with zero or several playback fragments attached, so a previous player
        // must be popped before pressing again.
        pressAction(details, position)
        return home.supportFragmentManager.fragments.filterIsInstance<TvPlaybackFragment>().single().requireView()
    }

    /**
     * Presses the action at [position] as the details' action bar does.
     */
    private fun pressAction(details: TvItemDetailsFragment, position: Int) {
        // Goes through the presenter's onActionClickedListener, the handler the action bar calls;
        // the entry at the position must be an Action or the cast fails.
        val row = details.adapter.get(0) as ItemDetailsOverviewRow
        val presenter = details.adapter.getPresenter(row) as FullWidthDetailsOverviewRowPresenter
        presenter.onActionClickedListener.onActionClicked(actions(details).lookup(position) as Action)
        idle()
    }

    /**
     * Opens the details of [item] in the TV home, as a card click does.
     */
    private fun showDetails(home: TvHomeActivity, item: Item): TvItemDetailsFragment =
        TvItemDetailsFragment.newInstance(ItemContext(item)).also {
            // Navigates and idles, so the fragment is attached and row 0 is in its adapter before
            // callers read it.
            home.navigateToFragment(it)
            idle()
        }

    private fun View.timeLabel() = findViewById<TextView>(R.id.tv_time_label).text.toString()

    @Test
    fun detailsResumeWhereThePlayerWasLeftOrStartOver() {
        val home = openHome()
        val details = showDetails(home, item(12, 100))

        // Per the label, item 100 runs 25:00; one btn_forward press moves it to 0:10, which the
        // resumed player later shows.
        val player = press(home, details, ItemDetailsOverviewRow.ItemAction.FIRST_CTA_POSITION)
        waitUntil { player.timeLabel() == "0:00 / 25:00" }
        player.findViewById<View>(R.id.btn_forward).performClick()
        // Leaving the player saves where it was.
        home.supportFragmentManager.popBackStackImmediate()
        // The first action turns into ResumeWatching only after the saved position comes back,
        // hence the polling; START_OVER_POSITION then holds StartOver.
        waitUntil { callToAction(details, ItemDetailsOverviewRow.ItemAction.FIRST_CTA_POSITION) is CallToAction.ResumeWatching }
        assertTrue(callToAction(details, ItemDetailsOverviewRow.ItemAction.START_OVER_POSITION) is CallToAction.StartOver)

        val resumed = press(home, details, ItemDetailsOverviewRow.ItemAction.FIRST_CTA_POSITION)
        waitUntil { resumed.timeLabel() == "0:10 / 25:00" }
        // Pops the resumed player, since press needs exactly one playback fragment attached.
        home.supportFragmentManager.popBackStackImmediate()
        val startedOver = press(home, details, ItemDetailsOverviewRow.ItemAction.START_OVER_POSITION)
        waitUntil { startedOver.timeLabel() == "0:00 / 25:00" }
    }

    @Test
    fun detailsOfAVideoOnAirOfferWatchingLiveAndThePlayerShowsItIsLive() {
        val home = openHome()
        // Video 107 is fetched by id rather than from a collection; its first action settles to
        // WatchLive after loading, so it is polled.
        val details = showDetails(home, RestClient.apiServicesV2.video(server.siteId.toString(), 107).blockingGet())
        waitUntil { callToAction(details, ItemDetailsOverviewRow.ItemAction.FIRST_CTA_POSITION) is CallToAction.WatchLive }

        val player = press(home, details, ItemDetailsOverviewRow.ItemAction.FIRST_CTA_POSITION)
        waitUntil { player.findViewById<View>(R.id.live_indicator_view).isShown }
    }

    /**
     * Presses the player's subtitle button and gives the picker it opened.
     */
    private fun openSubtitles(home: TvHomeActivity, player: View): TvSubtitlePickerFragment {
        // idle lets the picker's transaction run, so single() finds exactly one picker.
        player.findViewById<View>(R.id.btn_subtitle).performClick()
        idle()
        return home.supportFragmentManager.fragments.filterIsInstance<TvSubtitlePickerFragment>().single()
    }

    @Test
    fun playerSubtitlesShowThePickedTrackAndTheNextVideoKeepsTheChoice() {
        // The player finds a video's text tracks through its stream, which the app's token reaches.
        StandInServer.connect()
        val home = openHome()
        val details = showDetails(home, item(12, 100))
        val player = press(home, details, ItemDetailsOverviewRow.ItemAction.FIRST_CTA_POSITION)
        val subtitles = player.findViewById<View>(R.id.btn_subtitle)
        waitUntil { subtitles.isShown }
        assertFalse(subtitles.isSelected)

        val picker = openSubtitles(home, player)
        // Action 0 is the none entry, so dropping it leaves the track titles; with nothing picked
        // yet it is the checked one.
        assertEquals(listOf("en", "pt"), picker.actions.drop(1).map { it.title.toString() })
        assertTrue(picker.actions[0].isChecked)
        // Index 2 is the second track, pt; picking it selects the button and stores pt as
        // textTrackId.
        picker.onGuidedActionClicked(picker.actions[2])
        idle()
        assertTrue(subtitles.isSelected)
        assertEquals("pt", VHXApplication.preferences.textTrackId)

        // Back from the picker keeps the track that shows.
        assertTrue(openSubtitles(home, player).actions[2].isChecked)
        // Pops the picker reopened just above; the button stays selected.
        home.supportFragmentManager.popBackStackImmediate()
        assertTrue(subtitles.isSelected)

        // The next video shows its track in the chosen language; none hides them.
        home.supportFragmentManager.popBackStackImmediate()
        // Item 103 of collection 14; its button is polled until shown and selected, the stored pt
        // choice carrying over to it.
        val other = showDetails(home, item(14, 103))
        val next = press(home, other, ItemDetailsOverviewRow.ItemAction.FIRST_CTA_POSITION)
        val nextSubtitles = next.findViewById<View>(R.id.btn_subtitle)
        waitUntil { nextSubtitles.isShown && nextSubtitles.isSelected }
        val nextPicker = openSubtitles(home, next)
        assertTrue(nextPicker.actions[2].isChecked)
        // Action 0, none, deselects the button and clears textTrackId to null.
        nextPicker.onGuidedActionClicked(nextPicker.actions[0])
        idle()
        assertFalse(nextSubtitles.isSelected)
        assertNull(VHXApplication.preferences.textTrackId)
    }

    @Test
    fun moreInfoListsTheEntriesWhoseItemsAndCollectionOpen() {
        val home = openHome()
        val details = showDetails(home, item(14, 103))
        // Metadata.position is the More Info slot; pressing it attaches a TvItemMetadataFragment
        // whose actions fill in after loading, hence the wait.
        pressAction(details, ItemDetailsOverviewRow.ItemAction.Metadata.position)
        val moreInfo = home.supportFragmentManager.fragments.filterIsInstance<TvItemMetadataFragment>().single()
        waitUntil { moreInfo.actions.isNotEmpty() }
        // Entry 0 opens item 14 below and entry 2 is the cast member clicked next.
        assertEquals(
            listOf("The Lighthouse Keeper", "Documentary", "Mara Quinn", "Ivo Brandt (Director)"),
            moreInfo.actions.map { it.title.toString() }
        )

        // The cast member lists the items they are in, and one opens.
        moreInfo.onGuidedActionClicked(moreInfo.actions[2])
        idle()
        val grid = home.supportFragmentManager.fragments.filterIsInstance<TvItemsGridFragment>().single()
        val cards = grid.adapter as ArrayObjectAdapter
        // The cast member's grid loads two cards; the card for item 105 is found by id, not by
        // position.
        waitUntil { cards.size() == 2 }
        val card = cards.unmodifiableList<CardPresenter.CardItem.Item>().single { it.itemContext.item.id == 105L }
        // Clicked with a null row, so the details open without a parent, which the tag shows as
        // parent:null.
        grid.onItemViewClickedListener.onItemClicked(Presenter.ViewHolder(View(home)), card, null, null)
        idle()
        assertTrue(home.supportFragmentManager.findFragmentByTag("parent:null_item:105") is TvItemDetailsFragment)

        // The collection opens as collections do.
        moreInfo.onGuidedActionClicked(moreInfo.actions[0])
        idle()
        assertTrue(home.supportFragmentManager.findFragmentByTag("parent:null_item:14") is TvItemDetailsFragment)
    }

    @Test
    fun settingsCardsShowTheirValues() {
        val home = openHome()
        // Presenter and holder are built outside any row, so binding can be driven directly on one
        // holder.
        val presenter = TvSettingsCardPresenter()
        val holder = presenter.onCreateViewHolder(FrameLayout(home))
        val value = holder.view.findViewById<TextView>(R.id.settingsCardPreferenceValue)

        // Set before binding, so the ContinuousPlayback card shows the off text.
        VHXApplication.preferences.continuousPlayback = false
        presenter.onBindViewHolder(holder, Settings.ContinuousPlayback)
        assertEquals(home.getString(R.string.settings_option_off_text), value.text.toString())

        // A recycled card shows no stale value for an option without a preference.
        presenter.onBindViewHolder(holder, Settings.Logout)
        // Binding Logout into the same holder must hide the value, as Logout has no preference to
        // show.
        assertFalse(value.visibility == View.VISIBLE)
        assertNull(Settings.Logout.preference)
    }

    @Test
    fun settingsPageShowsTheVersionAndRestoresNothingWhenNothingWasBought() {
        val home = openHome()
        val settings = openSettings(home)
        assertEquals(VHXApplication.displayVersion, settings.view?.findViewById<TextView>(R.id.app_version)?.text.toString())

        // The store answers unpaid, so no account is looked for.
        settings.restorePurchase()
        idle()
        assertFalse(home.supportFragmentManager.fragments.any { it is AuthGateFragment })
    }

    @Test
    fun legalAndDiagnosticsCardsOpenTheirPagesAndBackReturnsToSettings() {
        val home = openHome()
        val browse = home.contentFragment as TvHomeActivity.HomeFragment
        val rows = openSettings(home).childFragmentManager.fragments.filterIsInstance<TvSettingsRowsFragment>().single()
        val help = (0 until rows.adapter.size()).map { rows.adapter.get(it) as ListRow }
            .single { row -> (0 until row.adapter.size()).any { row.adapter.get(it) == Settings.Legal } }
        // Clicks a card as the rows fragment's listener receives it, with no view holder, then
        // idles.
        fun press(card: Settings) {
            rows.onItemViewClickedListener.onItemClicked(null, card, null, help)
            idle()
        }

        press(Settings.Legal)
        val legal = home.supportFragmentManager.fragments.filterIsInstance<LegalFragment>().single()
        assertTrue(listOf("Privacy policy", "Terms of service").all { it in legal.requireView().shownTexts() })
        legal.findPreference<CustomPreference>("privacy_policy")!!.performClick()
        assertEquals(home.packageName + ":" + Branded.privacyPolicyUrl.replace("http://", "https://"),
            shadowOf(home).nextStartedActivity.dataString)
        // Back removes the legal page and leaves the browse fragment visible.
        home.onBackPressedDispatcher.onBackPressed()
        idle()
        assertTrue(home.supportFragmentManager.fragments.none { it is LegalFragment })
        assertTrue(browse.isVisible)

        press(Settings.Diagnostics)
        // The diagnostics page is a guided step, found as the current one in the activity's
        // manager.
        val diagnostics = GuidedStepSupportFragment.getCurrentGuidedStepSupportFragment(home.supportFragmentManager) as TvDiagnosticsFragment
        // Descriptions in order: device name, OS version, version name, site id, app name, then
        // No.
        assertEquals(
            listOf(Device.name, Device.osVersion, VHXApplication.versionName, Branded.siteId.toString(), Branded.appName, "No"),
            diagnostics.actions.map { it.description }
        )
        assertTrue(Device.name in diagnostics.requireView().shownTexts())
        home.onBackPressedDispatcher.onBackPressed()
        idle()
        // After back no guided step is current.
        assertNull(GuidedStepSupportFragment.getCurrentGuidedStepSupportFragment(home.supportFragmentManager))
        assertTrue(browse.isVisible)
    }

    /**
     * Opens the home's settings page, its third.
     */
    private fun openSettings(home: TvHomeActivity): TvSettingsFragment {
        val browse = home.contentFragment as TvHomeActivity.HomeFragment
        // Position 2 is Settings, the pages being Browse, Search, Settings; idle lets the browse
        // fragment attach it as a child.
        browse.setSelectedPosition(2)
        idle()
        return browse.childFragmentManager.fragments.filterIsInstance<TvSettingsFragment>().single()
    }

    /**
     * Starts the TV home as the launcher does on a TV.
     */
    private fun startHome(): TvHomeActivity =
        Robolectric.buildActivity(TvHomeActivity::class.java).setup().get().also {
            // Idles so the activity's queued main-thread work, such as showing the gate, runs
            // before the test reads fragments.
            shadowOf(Looper.getMainLooper()).idle()
        }
}
