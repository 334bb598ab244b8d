package tv.vhx.api.models

import androidx.room.TypeConverter
import com.vimeo.player.ott.models.video.metadata.Metadata
import tv.vhx.api.RestClient

class MetadataTypeConverter {
    /**
     * Metadata is stored as its API JSON, so the API's Gson reads it back; null stays null.
     */
    @TypeConverter
    fun toMetadata(value: String?): Metadata? = value?.let { RestClient.gson.fromJson(it, Metadata::class.java) }

    /**
     * Inverse of toMetadata, using the same RestClient.gson so the stored JSON reads back; null
     * stays null.
     */
    @TypeConverter
    fun toString(value: Metadata?): String? = value?.let { RestClient.gson.toJson(it) }
}
