/*
 * Binds a site's configuration JSON to one Gson data class, with nested objects for ads, single
 * sign-on, live, marketing opt-in, analytics and version-gate settings.
 */
package tv.vhx.util

import com.google.gson.annotations.SerializedName

/**
 * All fields are nullable, so callers must handle omitted keys; versionGates is built by its own
 * deserializer.
 */
data class SiteConfiguration(
    @SerializedName("id")
    val siteId: Long?,
    @SerializedName("color")
    val colorHex: String?,
    @SerializedName("domain")
    val domain: String?,
    @SerializedName("environment")
    val environment: String?,
    @SerializedName("ads")
    val ads: Ads?,
    @SerializedName("sso")
    val sso: Sso?,
    @SerializedName("has_only_presale_packages")
    val hasOnlyPresalePackages: Boolean?,
    @SerializedName("has_packages")
    val hasPackages: Boolean?,
    @SerializedName("live_setting")
    val liveSettings: LiveSettings?,
    @SerializedName("marketing_optin")
    val marketingOptIn: MarketingOptIn?,
    @SerializedName("segment_setting")
    val segmentSettings: SegmentSettings?,
    @SerializedName("version_gates")
    val versionGates: VersionGates?,
)
