/*
 * Sends app and video analytics to Segment, with Appboy and AppsFlyer attached as device-mode
 * integrations. The init block builds and registers the shared Segment client only when a key is
 * present, and every later call reaches it through the nullable singleton, so everything quietly
 * does nothing without a key. Player and platform events are first mapped to Segment event names
 * and Properties by the parse methods, then sent by track. Identify, reset and updateSettings
 * share lastIdentifyParams and the persisted SegmentPreferences flags, so that identify is sent
 * once per user until a reset or a change to the sendUserId setting.
 */
package tv.vhx.api.analytics

import android.content.Context
import com.appboy.Appboy
import com.segment.analytics.Analytics
import com.segment.analytics.Options
import com.segment.analytics.Properties
import com.segment.analytics.Traits
import com.segment.analytics.android.integrations.appboy.AppboyIntegration
import com.segment.analytics.android.integrations.appsflyer.AppsflyerIntegration
import com.vimeo.player.core.VideoEventType
import tv.vhx.VHXApplication
import tv.vhx.api.analytics.models.AnalyticsEvent
import tv.vhx.api.analytics.models.AnalyticsPlatformEvent
import tv.vhx.api.analytics.models.AnalyticsVideoEvent
import tv.vhx.api.client.remote.AccessApiClient
import tv.vhx.extension.isEmail
import tv.vhx.sharedpreferences.SegmentPreferences
import tv.vhx.util.SiteConfiguration

class SegmentAnalyticsIntegration(
        context: Context,
        private val segmentKey: String?,
        private val defaultHeartbeatFrequency: Int,
        private val defaultSendUserId: Boolean
) : AnalyticsIntegration<Properties>() {

    /**
     * Last arguments passed to identify, kept even when the call is skipped, so updateSettings can
     * resend them after sendUserId changes; cleared by reset.
     */
    private var lastIdentifyParams: IdentifyParams? = null

    override val fieldsToExclude: List<String> = listOf("id")
    override val eventsToExclude: List<String> = emptyList()

    private val applicationContext: Context = context.applicationContext
    /**
     * Holds the persisted heartbeatFrequency and sendUserId overrides and the
     * hasSentSegmentIdentify flag; a null override falls back to the constructor defaults.
     */
    val preferences: SegmentPreferences = SegmentPreferences(this.applicationContext)

    init {
        if (!segmentKey.isNullOrBlank()) {
            val builder = Analytics.Builder(applicationContext, segmentKey)
                    .use(AppboyIntegration.FACTORY)
                    .use(AppsflyerIntegration.FACTORY)
                    .trackApplicationLifecycleEvents()

            val analytics = builder.build()
            // The customer may not be loaded yet; then both ids are null and the external id maps
            // go out without an id entry until identify supplies one.
            val customer = AccessApiClient.getCustomerLiveData().value
            val vimeoId = customer?.id
            val ssoId = customer?.ssoId
            updateExternalIds(analytics, vimeoId, ssoId)

            // Must run before any Analytics.with call; singleton depends on this instance having
            // been set.
            Analytics.setSingletonInstance(analytics)
        }
    }

    /**
     * Checks the key again so that Analytics.with is only reached when init has registered an
     * instance.
     */
    private val singleton get() = if (segmentKey.isNullOrBlank()) null else Analytics.with(applicationContext)
    val anonymousId get() = singleton?.analyticsContext?.traits()?.anonymousId()

    /**
     * Setting the value also opts Segment out when tracking is disabled; the field is stored even
     * when there is no Segment client.
     */
    override var isTrackingEnabled: Boolean = super.isTrackingEnabled
        set(value) = singleton.let {
            it?.optOut(!value)
            field = value
        }

    override fun parseVideoEvent(videoEvent: AnalyticsVideoEvent): List<Properties> {
        // Yields null for ERROR and unmapped names, so those events give an empty list here.
        val eventProperties = videoEvent.toSegmentProperties() ?: return emptyList()
        val list = mutableListOf<Properties>()

        when (videoEvent.name) {
            VideoEventType.TIMEUPDATE.value -> {
                val heartbeatFrequency = preferences.heartbeatFrequency ?: defaultHeartbeatFrequency

                // Written into the shared properties before the quartile copies are made, so
                // quartile events also carry seconds.
                eventProperties["seconds"] = heartbeatFrequency

                // With a frequency of 30, timecodes 30, 60, 90 send a heartbeat; a frequency of 0
                // or less never sends one and also avoids a modulo by zero.
                if (heartbeatFrequency > 0 && videoEvent.timecode % heartbeatFrequency == 0) {
                    // Create and add heartbeat event
                    list.add(eventProperties)
                }

                val reachedQuartiles = QuartileEvent.values().filter {
                    // Filter triggered quartile events
                    it.justReachedThreshold(
                            timeCode = videoEvent.timecode,
                            duration = videoEvent.duration,
                            timeCodeStep = 10)
                }
                .filter {
                    // A duration not yet known (zero) or a negative duration or timecode would put
                    // thresholds at or below zero and fire quartiles spuriously.
                    videoEvent.duration > 0
                            && videoEvent.timecode >= 0
                }

                for (quartile in reachedQuartiles) {
                    // Each quartile gets its own copy, because the heartbeat may already have
                    // added eventProperties itself; the copy keeps all fields but replaces the
                    // name.
                    list.add(Properties().apply {
                        putAll(eventProperties)
                        put("name", quartile.value)
                    })
                }
            }

            VideoEventType.ERROR.value -> {
                // Errors are not sent
            }

            else -> {
                list.add(eventProperties)
            }
        }

        return list
    }

    override fun parsePlatformEvent(platformEvent: AnalyticsPlatformEvent): List<Properties> {
        return platformEvent.toSegmentProperties()?.let { listOf(it) } ?: emptyList()
    }

    override fun track(parsedEvents: List<Properties>) {
        parsedEvents.forEach {
            // Names here are the mapped Segment names set by toSegmentProperties, not raw player
            // or platform names.
            val name = it.getString("name")
            when (name) {
                PlatformEventType.SCREEN.value -> {
                    // Screen events use the view property as the screen name.
                    singleton?.screen(it.getString("view"), it)
                }
                SEGMENT_NAME_ORDER_COMPLETED -> {
                    // A missing, zero or negative product id becomes null in the transaction
                    // context; both PURCHASE_COMPLETED and CONVERSION reach this branch because
                    // both map to Order Completed.
                    val productId = it.getLong(TRANSACTION_PRODUCT_ID_KEY, 0).takeIf { id -> id > 0 }

                    singleton?.track(name, it, optionsWithTransaction(productId))
                }
                else -> {
                    singleton?.track(name, it)
                }
            }
        }
    }

    override fun identify(userId: String, ssoId: String?, email: String, name: String) {
        // Saved before the guard below, so a skipped call can still be replayed by updateSettings.
        lastIdentifyParams = IdentifyParams(userId, ssoId, email, name)

        singleton?.apply {
            // Returns from identify itself, not just the apply block, so nothing is sent after the
            // first successful identify until the flag is cleared.
            if (preferences.hasSentSegmentIdentify == true) return
            updateExternalIds(this, userId, ssoId)

            // Invalid emails and blank names or SSO ids are sent as null traits instead of raw
            // text.
            val emailParam = if (email.isEmail()) email else null
            val nameParam = name.ifBlank { null }
            val ssoIdParam = ssoId?.ifBlank { null }

            val traits: Traits = Traits().also { t ->
                t[TRAITS_VIMEO_ID_KEY] = userId
                t[TRAITS_SSO_ID_KEY] = ssoIdParam
                t[TRAITS_EMAIL_KEY] = emailParam
                t[TRAITS_NAME_KEY] = nameParam
            }

            val sendUserId = preferences.sendUserId ?: defaultSendUserId

            if (sendUserId) {
                // Inside apply these calls resolve to the Analytics receiver, not to this class's
                // identify and reset.
                identify(userId, traits, null)
            } else {
                // Clears the user Segment has stored so that the anonymous identify below is not
                // tied to an earlier user id.
                reset()
                identify(null, traits, null)
            }

            // Pushes the queued identify out straight away rather than waiting for the next batch.
            flush()

            preferences.hasSentSegmentIdentify = true
        }
    }

    override fun reset() {
        lastIdentifyParams = null
        singleton?.apply {
            // Clears the ids from the external id maps before the Segment reset, so later events
            // carry no user id.
            updateExternalIds(this, null, null)
            reset()
        }

        preferences.hasSentSegmentIdentify = false
    }

    override fun registerPushToken(token: String) {
        // The callback is deferred until Segment reports the Appboy integration ready, so the
        // token is not registered early.
        singleton?.onIntegrationReady<Any>("Appboy") {
            Appboy.getInstance(applicationContext).registerAppboyPushMessages(token)
        }
    }

    override fun updateSettings(siteConfiguration: SiteConfiguration) {
        val segmentPrefs = this@SegmentAnalyticsIntegration.preferences

        siteConfiguration.segmentSettings?.heartbeatFrequency?.let {
            segmentPrefs.heartbeatFrequency = it.toInt()
        }

        // Compared against the effective value, so a remote value equal to the default stores
        // nothing and triggers no new identify.
        val currentSendUserId = segmentPrefs.sendUserId ?: defaultSendUserId
        siteConfiguration.segmentSettings?.sendUserId?.let { newValue ->
            if (newValue != currentSendUserId) {
                preferences.sendUserId = newValue
                // For example, default true and remote false: the preference becomes false, the
                // flag is cleared, and the saved params are resent as an anonymous identify.
                preferences.hasSentSegmentIdentify = false

                lastIdentifyParams?.also {
                    identify(it.userId, it.ssoId, it.email, it.name)
                }
            }
        }
    }

    /**
     * Returns null when the name has no mapping; the mapped name overwrites any name key coming
     * from parseToMap.
     */
    private fun AnalyticsEvent.toSegmentProperties() = parseEventName(name)?.let { eventName ->
        Properties().apply {
            putAll(parseToMap())
            put("name", eventName)
        }
    }

    /**
     * Screen and quartile names pass through unchanged because they are already in Segment form;
     * two platform events share Order Completed, which selects the transaction branch in track.
     */
    private fun parseEventName(eventName: String?): String? {
        return when (eventName) {
            VideoEventType.ERROR.value -> null
            VideoEventType.FIRST_PLAY.value -> "Video Playback Started"
            VideoEventType.PLAY.value -> "Video Playback Resumed"
            VideoEventType.PAUSE.value -> "Video Playback Paused"
            VideoEventType.START_BUFFERING.value -> "Video Playback Buffer Started"
            VideoEventType.END_BUFFERING.value -> "Video Playback Buffer Completed"
            VideoEventType.TIMEUPDATE.value -> "Video Content Playing"
            VideoEventType.SEEKING.value -> "Video Playback Seek Started"
            VideoEventType.SEEK.value -> "Video Playback Seek Completed"
            VideoEventType.ENDED.value -> "Video Content Ended"
            VideoEventType.AD_STARTED.value -> "Video Ad Started"
            VideoEventType.AD_FINISHED.value -> "Video Ad Completed"
            VideoEventType.AD_FAIL.value -> "Video Ad Failed"
            VideoEventType.AD_SKIP.value -> "Video Ad Skipped"
            VideoEventType.AD_CLICKED.value -> "Video Ad Clicked"
            PlatformEventType.INSTALL.value -> "App Installed"
            PlatformEventType.BROWSE.value -> "Browse Selected"
            PlatformEventType.SIGN_UP.value -> "Sign Up Viewed"
            PlatformEventType.SIGN_UP_STARTED.value -> "Signed Up"
            PlatformEventType.SIGN_IN.value -> "Sign In Viewed"
            PlatformEventType.SUBSCRIBE_TAPPED.value -> "Subscription Plan Chosen"
            PlatformEventType.PURCHASE_STARTED.value -> "Checkout Started"
            PlatformEventType.PURCHASE_SELECTED.value -> "Buy Or Rent Initiated"
            PlatformEventType.PURCHASE_COMPLETED.value -> "Order Completed"
            PlatformEventType.CONVERSION.value -> "Order Completed"
            PlatformEventType.ACCOUNT_CREATED.value -> "Account Created"
            PlatformEventType.REGISTRATION_COMPLETED.value -> "Registration Completed"
            PlatformEventType.AUTHENTICATION.value -> "Sign In Complete"
            PlatformEventType.ADD_MY_LIST.value -> "Added to Watch List"
            PlatformEventType.RM_MY_LIST.value -> "Removed from Watch List"
            PlatformEventType.NOTIFICATION_PROMPT_TRIGGERED.value -> "Notification Prompt Shown"
            PlatformEventType.NOTIFICATION_PROMPT_CLOSED.value -> "Notification Prompt Dismissed"
            PlatformEventType.NOTIFICATION_PROMPT_ACCEPTED.value -> "Notifications Accepted"
            PlatformEventType.COMMUNICATIONS_CONFIRMATION_VIEW.value -> "Marketing Opt-in Shown"
            PlatformEventType.COMMUNICATIONS_CONFIRMATION_OPT_OUT.value -> "Marketing Opt-in User Opted Out"
            PlatformEventType.EXTRA_VIEWED.value -> "Extra Content Viewed"
            PlatformEventType.VIDEO_DOWNLOAD_STARTED.value -> "Video Download Started"
            PlatformEventType.VIDEO_DOWNLOAD_COMPLETED.value -> "Video Download Completed"
            PlatformEventType.VIDEO_COMMENT.value -> "Video Comment Added"
            PlatformEventType.SEARCH.value -> "Search Executed"
            PlatformEventType.SEARCH_ITEM_SELECTED.value -> "Search Result Selected"
            PlatformEventType.SCREEN.value,
            QuartileEvent.SEGMENT_25_CONTENT_COMPLETED.value,
            QuartileEvent.SEGMENT_50_CONTENT_COMPLETED.value,
            QuartileEvent.SEGMENT_75_CONTENT_COMPLETED.value,
            QuartileEvent.SEGMENT_VIDEO_CONTENT_COMPLETED.value -> eventName
            else -> null
        }
    }

    // Utilities

    private fun updateExternalIds(analytics: Analytics, vimeoId: String?, ssoId: String?) {
        // Replaces the whole externalIds context entry, with one map or, when SSO is enabled, two;
        // the vimeo map always comes first.
        analytics.analyticsContext.put(EXTERNAL_IDS_KEY,
                if (VHXApplication.preferences.ssoEnabled) {
                    arrayOf(
                            vimeoExternalIdMap(vimeoId),
                            ssoExternalIdMap(ssoId)
                    )
                } else {
                    arrayOf(vimeoExternalIdMap(vimeoId))
                }
        )
    }

    /**
     * The id key is left out, not set to null, when no id is known.
     */
    private fun vimeoExternalIdMap(id: String?): Map<String, String?> = mutableMapOf<String, String?>(
            EXTERNAL_IDS_TYPE_KEY to EXTERNAL_IDS_VIMEO_TYPE_VALUE,
            EXTERNAL_IDS_COLLECTION_KEY to EXTERNAL_IDS_COLLECTION_VALUE,
            EXTERNAL_IDS_ENCODING_KEY to EXTERNAL_IDS_ENCODING_VALUE
    ).apply { if (id != null) set(EXTERNAL_IDS_ID_KEY, id) }

    private fun ssoExternalIdMap(id: String?): Map<String, String?> = mutableMapOf<String, String?>(
            EXTERNAL_IDS_TYPE_KEY to EXTERNAL_IDS_SSO_TYPE_VALUE,
            EXTERNAL_IDS_COLLECTION_KEY to EXTERNAL_IDS_COLLECTION_VALUE,
            EXTERNAL_IDS_ENCODING_KEY to EXTERNAL_IDS_ENCODING_VALUE
    ).apply { if (id != null) set(EXTERNAL_IDS_ID_KEY, id) }

    /**
     * Product SKU and purchase context are null when lastTappedInApp or purchaseContext is null.
     */
    private fun transactionMap(productId: Long?): Map<String, Any?> =
            mapOf<String, Any?>(
                    TRANSACTION_PRODUCT_ID_KEY to productId,
                    TRANSACTION_PRODUCT_SKU_KEY to lastTappedInApp?.id,
                    TRANSACTION_PURCHASE_CONTEXT to purchaseContext?.value
            )

    private fun optionsWithTransaction(productId: Long?): Options =
            Options().putContext(TRANSACTION_KEY, transactionMap(productId))


    /**
     * Each threshold is a fraction of the duration; the last one fires at 90%, not at the end.
     */
    enum class QuartileEvent(val value: String, private val thresholdPercent: Double) {
        SEGMENT_25_CONTENT_COMPLETED("25% Content Completed", 0.25),
        SEGMENT_50_CONTENT_COMPLETED("50% Content Completed", 0.50),
        SEGMENT_75_CONTENT_COMPLETED("75% Content Completed", 0.75),
        SEGMENT_VIDEO_CONTENT_COMPLETED("Video Content Completed", 0.9);

        // True only for the first timecode step that reaches the threshold. With duration 100 and
        // 25%, ceil is 25; timecode 30 passes (30 >= 25 and 20 < 25), timecode 40 fails (30 is not
        // below 25), so the event fires once if timecodes advance by timeCodeStep.
        fun justReachedThreshold(timeCode: Int, duration: Int, timeCodeStep: Int): Boolean {
            val ceil = Math.ceil(duration * thresholdPercent)
            return timeCode >= ceil && timeCode - timeCodeStep < ceil
        }
    }

    companion object {
        const val SEGMENT_NAME_ORDER_COMPLETED = "Order Completed"

        /**
         * Keys and values that make up each entry of the externalIds context array built by
         * updateExternalIds.
         */
        const val EXTERNAL_IDS_KEY = "externalIds"
        const val EXTERNAL_IDS_TYPE_KEY = "type"
        const val EXTERNAL_IDS_VIMEO_TYPE_VALUE = "vimeo_id"
        const val EXTERNAL_IDS_SSO_TYPE_VALUE = "sso_id"
        const val EXTERNAL_IDS_COLLECTION_KEY = "collection"
        const val EXTERNAL_IDS_COLLECTION_VALUE = "users"
        const val EXTERNAL_IDS_ENCODING_KEY = "encoding"
        const val EXTERNAL_IDS_ENCODING_VALUE = "none"
        const val EXTERNAL_IDS_ID_KEY = "id"

        const val TRAITS_EMAIL_KEY = "email"
        const val TRAITS_VIMEO_ID_KEY = "vimeo_id"
        const val TRAITS_SSO_ID_KEY = "sso_id"
        const val TRAITS_NAME_KEY = "name"

        /**
         * Keys of the transaction context that is attached only to Order Completed events.
         */
        const val TRANSACTION_KEY = "transaction"
        const val TRANSACTION_PRODUCT_ID_KEY = "product_id"
        const val TRANSACTION_PRODUCT_SKU_KEY = "product_sku"
        const val TRANSACTION_PURCHASE_CONTEXT = "purchase_context"
    }

}
