/*
 * Central read-only source of per-app branding and feature settings, almost all resolved on each
 * read from Android resources through VHXApplication. Several values let a stored preference
 * override the resource default, so they can change at runtime, while the `by lazy` ones are fixed
 * at their first read. Access type drives much of the rest: when the app counts as free, the
 * subscription IDs, trial lengths and restore button fall back to empty, zero or false. TV and
 * Fire TV devices get their own OAuth credentials, platform ID and URL and colour handling.
 */
package tv.vhx.util

import android.graphics.Color
import java.util.Locale
import tv.vhx.Preferences
import tv.vhx.R
import tv.vhx.VHXApplication
import tv.vhx.api.Obfuscator
import tv.vhx.api.models.product.OTTProduct
import tv.vhx.extension.removeHttp

object Branded {
    enum class AccessType { free, paid }
    enum class Theme { dark, light }
    enum class WelcomeGatePolicy { never, always, first_launch }

    val isPaid: Boolean get() = !isFree

    /**
     * Explicit override for the free subscription; it takes priority over the product ID in
     * freeSubscriptionId.
     */
    private var _freeSubscriptionId: Long? = null

    /**
     * If no ID was set, this is the product ID when the app is free; otherwise it is null.
     */
    val freeSubscriptionId: Long? get() = _freeSubscriptionId ?: productId.takeIf { isFree }

    fun setFreeSubscriptionId(id: Long?) {
        _freeSubscriptionId = id
    }

    val subscriptions: Map<Long, OTTProduct> = mutableMapOf()

    val productId: Long get() = VHXApplication.getInt(R.integer.productId).toLong()
    /**
     * Lazy, so a later access-type preference change doesn't alter the value cached on first read.
     */
    val paidSubscriptionId: Long? by lazy { productId.takeIf { isPaid } }
    val freeSubscriptionProductUri: String
        get() = String.format(Locale.US, "https://api.streaming.example/products/%d", freeSubscriptionId)
    val siteId: Int get() = VHXApplication.getInt(R.integer.siteId)
    val appName: String get() = VHXApplication.getString(R.string.appName)
    val appNameShort: String get() = VHXApplication.getString(R.string.appNameShort)
    val appId: String get() = VHXApplication.getString(R.string.appId)
    val ottVersion: String get() = VHXApplication.getString(R.string.ottVersion)
    val customCountryCode: String get() = VHXApplication.getString(R.string.customCountryCode)
    /**
     * The access resource must exactly match "free" or "paid", or valueOf throws; the result is
     * only a default that a stored preference can override.
     */
    val isFree: Boolean get() = VHXApplication.getString(R.string.access).let {
        Preferences.with(VHXApplication.context).getAccessType(AccessType.valueOf(it)) == AccessType.free
    }
    val isTestSite: Boolean get() = VHXApplication.getBoolean(R.bool.testSite)
    val disablePassword: Boolean get() =
        Preferences.with(VHXApplication.context).getDisablePassword(VHXApplication.getBoolean(R.bool.disablePasswords))
    val facebookAppId: String? get() = VHXApplication.getString(R.string.facebookAppId).takeIf { it.isNotBlank() }
    /**
     * A stored flag forces never; otherwise the resource string must match an enum name exactly,
     * such as "first_launch".
     */
    val welcomeGatePolicy: WelcomeGatePolicy get() = if (VHXApplication.preferences.getDisableWelcomeGate(false)) WelcomeGatePolicy.never
    else WelcomeGatePolicy.valueOf(VHXApplication.getString(R.string.welcomeGatePolicy))
    val siteDomain: String get() = VHXApplication.getString(R.string.siteDomain).removeHttp()
    val oauthClientId: String by lazy {
        // Fire TV or any TV-type device reads the TV client resource; the choice is made once on
        // first access.
        VHXApplication.getString(if (Device.isFireTv || Device.type === Device.Type.TV) R.string.tvOauthClientId else R.string.oauthClientId)
    }
    val oauthClientSecret: String by lazy {
        String(Obfuscator.decrypt(VHXApplication.getString(if (Device.isFireTv || Device.type === Device.Type.TV) R.string.tvOauthClientSecret else R.string.oauthClientSecret)))
    }
    /**
     * An empty string marks "no subscription" for free apps, and subscriptionIds filters these
     * out.
     */
    val monthlySubscriptionId: String get() = if (isFree) "" else VHXApplication.getString(R.string.monthlySubscriptionId)
    val yearlySubscriptionId: String get() = if (isFree) "" else VHXApplication.getString(R.string.yearlySubscriptionId)
    /**
     * Computed once: a free app yields an empty set; a paid app with only a monthly ID yields one
     * element.
     */
    val subscriptionIds: Set<String> by lazy {
        listOf(monthlySubscriptionId, yearlySubscriptionId).filter { it.isNotBlank() }.toSet()
    }
    val amazonParentSubscriptionId: String? get() = if (!isFree && VHXApplication.wasInstalledFromAmazon) VHXApplication.getString(R.string.amazonParentSubscriptionId) else null
    val platformId: Int by lazy { VHXApplication.getInt(if (Device.isFireTv || Device.type === Device.Type.TV) R.integer.tvPlatformId else R.integer.platformId) }
    val autoplay: Boolean get() = VHXApplication.getBoolean(R.bool.autoplay)
    val backgroundAudioEnabled: Boolean get() = VHXApplication.getBoolean(R.bool.backgroundAudio)
    val enableLoopPlaybackUi: Boolean get() = VHXApplication.getBoolean(R.bool.enableLoopPlaybackUI)
    val enableThemeSwitch: Boolean get() = VHXApplication.getBoolean(R.bool.enableThemeSwitch)
    val theme: Theme get() = Theme.valueOf(VHXApplication.getString(R.string.theme))
    val isLightThemeDefault: Boolean get() = theme == Theme.light
    /**
     * The preference can override this, but by default analytics are off for made-for-kids apps.
     */
    val enableAnalyticsTools: Boolean get() = VHXApplication.preferences.getEnableAnalytics(!madeForKids)
    /**
     * The opt-out defaults to true whenever a support email is configured; the stored preference
     * can override that.
     */
    val zendeskOptOut: Boolean get() = VHXApplication.preferences.getZendeskOptOut(supportEmail.isNotBlank())
    val madeForKids: Boolean get() = VHXApplication.getBoolean(R.bool.madeForKids)
    val disableSignUp: Boolean get() = VHXApplication.preferences.getDisableSignUp(VHXApplication.getBoolean(R.bool.disableSignUp))
    /**
     * Shown only for paid apps that still allow sign-up.
     */
    val hasRestoreButton: Boolean get() = isPaid && !disableSignUp
    val branchKey: String? get() = VHXApplication.getString(R.string.branchKey).takeIf { it.isNotBlank() }
    val segmentHeartbeatFrequency: Int by lazy { VHXApplication.getInt(R.integer.segmentHeartbeatFrequency) }
    val segmentWriteKey: String? get() = VHXApplication.getString(R.string.segmentWriteKey).takeIf { it.isNotBlank() }
    val segmentSendUserId: Boolean by lazy { VHXApplication.getBoolean(R.bool.segmentSendUserId) }

    /**
     * The setter stores any value, but the getter reports 0 while the app is free, so a stored 7
     * reads as 0 after switching to free.
     */
    var svodMonthlyFreeTrialLength: Int = 0
        get() = if (isFree) 0 else field
    var svodYearlyFreeTrialLength: Int = 0
        get() = if (isFree) 0 else field

    /**
     * Amazon installs use the resource flag directly; otherwise a monthly trial of 7 and a yearly
     * trial of 0 gives true.
     */
    val freeTrial: Boolean
        get() = if (VHXApplication.wasInstalledFromAmazon)
            VHXApplication.getBoolean(R.bool.freeTrial)
        else
            svodMonthlyFreeTrialLength > 0 || svodYearlyFreeTrialLength > 0

    fun getContinuousPlaybackEnabled(): Boolean {
        return VHXApplication.getBoolean(R.bool.continuousPlayback)
    }

    val activateUrl: String get() {
        return VHXApplication.res.getString(R.string.activate_url, siteDomain)
    }

    val privacyPolicyUrl: String get() {
        val url = VHXApplication.getString(R.string.privacyPolicyUrl)
        return if (Device.type == Device.Type.TV) {
            // On TV, the query string is dropped from the URL.
            url.substringBefore("?", url)
        } else {
            url
        }
    }

    val termsOfServiceUrl: String get() {
        val url = VHXApplication.getString(R.string.termsOfServiceUrl)
        return if (Device.type == Device.Type.TV) {
            // On TV, the query string is dropped from the URL.
            url.substringBefore("?", url)
        } else {
            url
        }
    }

    val helpUrl: String get() = VHXApplication.res.getString(R.string.helpUrl)
    val subdomain: String get() = VHXApplication.getString(R.string.subdomain)
    val supportEmail: String get() = VHXApplication.getString(R.string.supportEmail)
    /**
     * Returns a colour resource ID to be resolved by the caller, unlike sidebarColor, which
     * returns a resolved ARGB value.
     */
    val focusColor: Int get() = if (VHXApplication.preferences.forceCTAsWhiteBackground) R.color.white else R.color.focusColor
    val sidebarColor: Int get() = if (VHXApplication.preferences.forceCTAsWhiteBackground) Color.WHITE else VHXApplication.getColor(R.color.sidebarColor)
    val progressBarColor: Int get() = VHXApplication.getColor(R.color.progressBarColor)
    val actionBarColor: Int
        get() {
            // The light variant applies only when the light theme is on and the device is not a
            // TV.
            return if (VHXApplication.preferences.useLightTheme && Device.type !== Device.Type.TV) {
                VHXApplication.getColor(R.color.lightActionBarColor)
            } else {
                VHXApplication.getColor(R.color.darkActionBarColor)
            }
        }
    val statusBarColor: Int
        get() {
            return if (VHXApplication.preferences.useLightTheme && Device.type !== Device.Type.TV) {
                VHXApplication.getColor(R.color.lightStatusBarColor)
            } else {
                VHXApplication.getColor(R.color.darkStatusBarColor)
            }
        }
    /**
     * Null either when CTAs are forced white or when the colour can't be resolved, because
     * runCatching turns the failure into null.
     */
    val tvSidebarTextColor: Int? get() = if (VHXApplication.preferences.forceCTAsWhiteBackground) null else runCatching { VHXApplication.getColor(R.color.menuTextColor) }.getOrNull()
    val disableMenuLabels: Boolean get() = VHXApplication.getBoolean(R.bool.disableMenuLabels)
    /**
     * Resolved once; a failed lookup stays cached as null.
     */
    val tvIasGateTextColor: Int? by lazy {
        runCatching { VHXApplication.getColor(R.color.welcomeGateTextColor) }.getOrNull()
    }
    /**
     * Re-read on each access; null when the colour lookup fails.
     */
    val darkTabBarColor: Int?
        get() = runCatching { VHXApplication.getColor(R.color.darkTabBarColor) }.getOrNull()
    val lightTabBarColor: Int?
        get() = runCatching { VHXApplication.getColor(R.color.lightTabBarColor) }.getOrNull()
}
