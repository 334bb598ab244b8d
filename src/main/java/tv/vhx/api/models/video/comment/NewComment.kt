package tv.vhx.api.models.video.comment

import com.google.gson.annotations.SerializedName

/**
 * Body of a comment to post on a video, or of a reply when the parent comment's id is given.
 *
 * @property content The comment's text
 * @property video The video's comments URL (OttVideo.urlForComments)
 * @property parentId Id of the comment this one replies to
 */
data class NewComment(
    @SerializedName("content") val content: String,
    @SerializedName("video") val video: String,
    @SerializedName("comment") val parentId: Long? = null
)
