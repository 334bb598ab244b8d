/*
 * Turns a JSON array of per-platform objects into minimum single sign-on versions looked up by
 * platform. Gson routes parsing through the nested Deserializer, which fills a platform-to-version
 * map, wraps each entry in a VersionGate and passes them to addAll, after which get searches that
 * list. Parse errors are swallowed, so a bad payload yields fewer or no gates.
 */
package tv.vhx.util

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.annotations.JsonAdapter
import java.lang.reflect.Type
import tv.vhx.api.models.PlatformIdentifier

@JsonAdapter(VersionGates.Deserializer::class)
class VersionGates {

    private val data = ArrayList<VersionGate>()

    fun addAll(versionGates: Collection<VersionGate>) {
        data.addAll(versionGates)
    }

    /**
     * Returns null when no gate was added; a gate may still hold a null minSsoVersion.
     */
    fun get(platform: PlatformIdentifier): VersionGate? = data.firstOrNull { it.platform == platform }

    class Deserializer : JsonDeserializer<VersionGates> {

        override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): VersionGates {
            val ssoMinVersions = HashMap<PlatformIdentifier, String?>()

            try {
                json
                    ?.asJsonArray
                    ?.filterNotNull()
                    ?.forEach {
                        // Each platform takes its version from the first element that gives it one.
                        for (platform in PlatformIdentifier.values()) {
                            // Later array elements never overwrite a version already recorded.
                            if (ssoMinVersions[platform] == null) {
                                // Example: first element lacks a platform's version, second gives
                                // "2.1", third "3.0"; the platform keeps "2.1".
                                try {
                                    ssoMinVersions[platform] =
                                        it.asJsonObject?.get(platform.id)?.asJsonObject?.get(SSO_MIN_VERSION)?.asString
                                } catch (e: Exception) {
                                    ssoMinVersions[platform] = null
                                }
                            }
                        }
                    }
            } catch (e: Exception) {
                // Malformed input leaves the gates collected so far
            }

            val versionGates = VersionGates()

            // After any element is visited, every platform has an entry, possibly null; the map
            // stays empty only when none was read.
            if (ssoMinVersions.isNotEmpty()) {
                versionGates.addAll(ssoMinVersions.map { VersionGate(it.key, it.value) })
            }

            return versionGates
        }

        companion object {
            const val SSO_MIN_VERSION = "sso_minimum_version"
        }
    }
}
