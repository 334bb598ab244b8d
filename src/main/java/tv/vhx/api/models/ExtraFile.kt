/*
 * Gson-mapped extra file belonging to a site, implementing Item, with a download endpoint built
 * from its site and id.
 */
package tv.vhx.api.models

import com.google.gson.annotations.SerializedName
import com.vimeo.player.ott.models.Item
import java.util.Date
import tv.vhx.api.RestClient

class ExtraFile : Item {

    @SerializedName("description")
    override var description: String? = null

    @SerializedName("id")
    override var id = 0L

    @SerializedName("page_url")
    override var pageUrl: String? = null

    @SerializedName("site_id")
    override var siteId: Long? = null

    @SerializedName("thumbnails")
    override var thumbnails: ThumbnailsImp? = null

    @SerializedName("title")
    override var title: String? = null

    /**
     * Both timestamps default to the time the object was built when JSON does not set them.
     */
    @SerializedName("created_at")
    override var createdAt = Date()

    @SerializedName("updated_at")
    override var updatedAt = Date()

    @SerializedName("format")
    var format = ""


    /**
     * Rebuilt on each read from the v2 base URL; site 5 and id 9 give
     * .../v2/sites/5/extras/9/download.
     */
    val downloadUrl: String
        get() = "${RestClient.v2BaseUrl}/v2/sites/$siteId/extras/$id/download"

}
