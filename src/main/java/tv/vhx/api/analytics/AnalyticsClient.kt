package tv.vhx.api.analytics

import android.net.Uri
import io.branch.referral.Branch
import io.sentry.Sentry
import io.sentry.SentryLevel
import java.util.UUID
import tv.vhx.R
import tv.vhx.VHXApplication
import tv.vhx.api.analytics.bigpicture.BigPictureEvent
import tv.vhx.api.analytics.models.AnalyticsEvent
import tv.vhx.api.analytics.models.AnalyticsPlatformEvent
import tv.vhx.api.models.PlatformIdentifier
import tv.vhx.extension.isEmail
import tv.vhx.ui.item.ContextParent
import tv.vhx.util.Branded
import tv.vhx.util.Device

/**
 * The app's one door to analytics and error reporting. It builds the events, stamped with the
 * user, device and session, and hands them to the Segment, Branch and Firebase integrations, which
 * it creates on first use. Errors go to Sentry.
 */
object AnalyticsClient {

    /**
     * Every platform event carries this type, whatever its name.
     */
    private const val PLATFORM_EVENT_TYPE = "platform"

    /**
     * One id per run of the app, so a backend can group the events of a session.
     */
    private val sessionId = UUID.randomUUID().toString()

    /**
     * Segment always; Branch only when the brand has a Branch key; Firebase always. Tracking in
     * each follows the brand's analytics setting.
     */
    private val integrations: List<AnalyticsIntegration<*>> by lazy {
        // Built on the first event or identify, so VHXApplication.context must be set by then.
        val context = VHXApplication.context
        val segment = SegmentAnalyticsIntegration(
            context,
            Branded.segmentWriteKey,
            Branded.segmentHeartbeatFrequency,
            Branded.segmentSendUserId
        )
        // A brand without a Branch key gets no Branch integration at all.
        val branch = Branded.branchKey?.let { branchKey ->
            // The Branch instance must exist, set up with the brand's key, before the
            // integration uses it.
            Branch.getAutoInstance(context, branchKey)
            // Branch takes Segment's anonymous id, so segment is built first.
            BranchAnalyticsIntegration(context, segment.anonymousId)
        }

        // Events reach the integrations in this order: Segment, Branch, Firebase.
        listOfNotNull(segment, branch, FirebaseAnalyticsIntegration(context)).onEach {
            // Assigned rather than left at the default so each SDK's own switch is set too.
            it.isTrackingEnabled = Branded.enableAnalyticsTools
        }
    }

    init {
        // Runs on first access to this object, so Sentry starts with the first analytics or
        // logging call. Preferences must already be set by then.
        initSentry(VHXApplication.preferences.baseUrl)
    }

    /**
     * Sends a platform event. screen is where it happened; itemId, itemType, parent and title
     * describe the item it is about.
     */
    fun sendEvent(
        type: PlatformEventType,
        screen: Screen? = null,
        itemId: Long? = null,
        itemType: AnalyticsItemType? = null,
        parent: ContextParent? = null,
        title: String? = null
    ) {
        // With no parent, itemIndex and itemsTotal stay null.
        send(platformEvent(type).apply {
            screenName = screen?.segmentValue
            vxView = screen?.vxValue
            this.itemId = itemId
            this.itemType = itemType
            contextParent = parent
            itemIndex = parent?.itemIndex
            itemsTotal = parent?.itemsTotal
            // Only videos and collections also fill their own id and title fields. For live events
            // and products the title is dropped.
            when (itemType) {
                AnalyticsItemType.Video -> {
                    videoId = itemId
                    videoTitle = title
                }
                AnalyticsItemType.Collection -> {
                    collectionId = itemId
                    collectionTitle = title
                }
                else -> {}
            }
        })
    }

    /**
     * Sends a big picture event as a platform event named by its eventName, carrying the fields
     * a platform event has room for.
     */
    fun sendEvent(event: BigPictureEvent) {
        // Only the fields set below go out. Amount, currency, error, isFeatured, collectionType
        // and the search time, type and count are dropped. A transaction's productId replaces the
        // brand's product id set by platformEvent.
        send(platformEvent(event.eventName).apply {
            when (event) {
                is BigPictureEvent.VideoDownloadStarted -> {
                    videoId = event.videoId
                    collectionId = event.parentId
                }
                is BigPictureEvent.TransactionCompleted -> productId = event.productId
                is BigPictureEvent.CollectionItemSelected -> {
                    screenName = event.screen.segmentValue
                    vxView = event.screen.vxValue
                    collectionId = event.collectionPublicId
                    itemId = event.eventEntityId
                    itemType = event.eventEntityType
                    itemIndex = event.eventEntitySequenceNumber
                    itemsTotal = event.eventCollectionItemsTotal
                }
                is BigPictureEvent.Search -> searchQuery = event.query
                // Nothing of these fits a platform event field, so only their names go out.
                is BigPictureEvent.SettingUpdated,
                is BigPictureEvent.VideoSpeedAdjusted -> {}
            }
        })
    }

    /**
     * Reports a screen view. A screen with no Segment name is not reported, since Segment refuses
     * a screen call without one.
     */
    fun sendScreenEvent(screen: Screen) {
        if (screen.segmentValue.isNullOrEmpty()) return
        sendEvent(PlatformEventType.SCREEN, screen = screen)
    }

    fun searchPerformed(query: String) {
        // Unlike a SCREEN event, this carries no screen or item fields.
        send(platformEvent(PlatformEventType.SEARCH.value).apply { searchQuery = query })
    }

    /**
     * Tells the integrations who the logged-in user is; does nothing while no one is logged in.
     */
    fun identify() {
        val preferences = VHXApplication.preferences
        val userId = preferences.userId ?: return

        integrations.forEach {
            // A missing name is passed as an empty string.
            it.identify(userId, preferences.customer?.ssoId, preferences.userEmail, preferences.userName.orEmpty())
        }
    }

    /**
     * (Re)starts Sentry for the given API server, whose host names the environment, so errors seen
     * against a QA server stay apart from production ones. A blank DSN leaves Sentry off.
     */
    fun initSentry(baseUrl: String) {
        Sentry.init { options ->
            options.dsn = VHXApplication.getString(R.string.sentryDsn)
            options.environment = Uri.parse(baseUrl).host
            options.release = VHXApplication.versionName
        }
    }

    fun logException(throwable: Throwable) {
        Sentry.captureException(throwable)
    }

    /**
     * path is the generalized request path, without ids or tokens, so failures group by endpoint.
     */
    fun logApiFailure(path: String, code: Int) {
        Sentry.captureMessage("API failure $code on $path", SentryLevel.WARNING)
    }

    fun logNetworkFailure() {
        Sentry.captureMessage("Network failure", SentryLevel.WARNING)
    }

    private fun send(event: AnalyticsEvent) {
        // Each integration applies its own tracking switch and excluded names.
        integrations.forEach { it.send(event) }
    }

    private fun platformEvent(type: PlatformEventType) = platformEvent(type.value)

    private fun platformEvent(name: String): AnalyticsPlatformEvent {
        val preferences = VHXApplication.preferences
        // Read on every event, so a sign-in shows on the next one. An email that fails isEmail is
        // sent as null.
        return AnalyticsPlatformEvent(
            timestamp = System.currentTimeMillis(),
            name = name,
            type = PLATFORM_EVENT_TYPE,
            platformId = Branded.platformId,
            userId = preferences.userId,
            userEmail = preferences.userEmail.takeIf { it.isEmail() },
            deviceId = preferences.randomDeviceId,
            sessionId = sessionId,
            device = Device.name,
            platform = platform.id,
            platformVersion = VHXApplication.versionName,
            productId = Branded.productId,
            siteId = Branded.siteId.toLong()
        )
    }

    /**
     * Fire TV is checked first, since it is also a TV.
     */
    private val platform: PlatformIdentifier
        get() = when {
            Device.isFireTv -> PlatformIdentifier.FireTv
            Device.type == Device.Type.TV -> PlatformIdentifier.AndroidTv
            else -> PlatformIdentifier.Android
        }
}
