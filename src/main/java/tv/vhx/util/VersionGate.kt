/*
 * Pairs a platform with an optional minimum SSO version; VersionGates.Deserializer builds these.
 */
package tv.vhx.util

import tv.vhx.api.models.PlatformIdentifier

data class VersionGate(
    val platform: PlatformIdentifier,
    val minSsoVersion: String?,
)
