package tv.vhx.interactors.brand

import tv.vhx.api.client.VimeoOTTApiClient
import tv.vhx.util.Branded

/**
 * The OTT API as seen from the brand this app is built for.
 */
object BrandInteractor {

    /**
     * The client of the brand's own site.
     */
    val siteApiClient: VimeoOTTApiClient.SiteApiClient
        get() = VimeoOTTApiClient.site(Branded.siteId.toString())
}
