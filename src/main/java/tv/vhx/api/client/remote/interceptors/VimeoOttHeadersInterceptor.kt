/*
 * OkHttp interceptor that copies each outgoing request and adds app-identifying headers: a
 * platform, site and version string, a user agent, the client version and the device locale. The
 * constant values are built once in the companion, mostly lazily, while the language is read from
 * the default locale on every request.
 */
package tv.vhx.api.client.remote.interceptors

import java.util.Locale
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import tv.vhx.VHXApplication
import tv.vhx.api.models.PlatformIdentifier
import tv.vhx.extension.normalize
import tv.vhx.util.Branded
import tv.vhx.util.Device

class VimeoOttHeadersInterceptor() : Interceptor {

    companion object {

        // Header keys
        private const val X_OTT_AGENT_HEADER = "X-OTT-Agent"
        private const val CUSTOM_USER_AGENT_HEADER = "User-Agent"
        private const val OTT_CLIENT_VERSION_HEADER = "OTT-Client-Version"
        private const val OTT_LANGUAGE_HEADER = "X-OTT-Language"
        private const val X_OTT_CLIENT_COUNTRY_CODE_HEADER = "X-OTT-Client-Country-Code"

        // X-OTT-Header constants
        private val APPLICATION_IDENTIFIER = "android-app/${Branded.ottVersion}"
        private val CUSTOMER_IDENTIFIER = "site/${Branded.siteId}"
        /**
         * Fire TV is checked before the TV device type, so a Fire TV gets its own id.
         */
        private val PLATFORM_IDENTIFIER = when {
            Device.isFireTv -> PlatformIdentifier.FireTv.id
            Device.type == Device.Type.TV -> PlatformIdentifier.AndroidTv.id
            else -> PlatformIdentifier.Android.id
        }

        val xOttHeaderValue: String by lazy {
            "$PLATFORM_IDENTIFIER $CUSTOMER_IDENTIFIER $APPLICATION_IDENTIFIER"
        }

        // Create the user-agent
        val vimeoOttUserAgent: String by lazy {
            // If building the user agent with the device name throws, the same string is built
            // with Unknown in its place.
            try {
                "${Branded.appNameShort}/${VHXApplication.versionName}(${Device.name}, ${Device.osVersion})".normalize()
            } catch (ex: Exception) {
                "${Branded.appNameShort}/${VHXApplication.versionName}(Unknown, ${Device.osVersion})".normalize()
            }
        }

        // The branded country code is read but not sent
        val customCountryCode: String? by lazy {
            Branded.customCountryCode
            null
        }
    }

    private val appVersion: String by lazy {
        Branded.ottVersion
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.proceed(
            addVimeoOttHeaders(chain.request().newBuilder()).build()
        )
    }

    private fun addVimeoOttHeaders(builder: Request.Builder): Request.Builder {
        // addHeader appends, so a header of the same name already on the request stays alongside
        // this one.
        builder.addHeader(X_OTT_AGENT_HEADER, xOttHeaderValue)
        builder.addHeader(CUSTOM_USER_AGENT_HEADER, vimeoOttUserAgent)
        builder.addHeader(OTT_CLIENT_VERSION_HEADER, appVersion)
        builder.addHeader(OTT_LANGUAGE_HEADER, currentLanguage)
        customCountryCode?.let {
            builder.addHeader(X_OTT_CLIENT_COUNTRY_CODE_HEADER, it)
        }
        return builder
    }

    private val currentLanguage: String
        get() {
            val locale = Locale.getDefault()
            // Language and country joined by an underscore, as in en_US; a locale without a
            // country yields en_.
            return "${locale.language}_${locale.country}"
        }
}
