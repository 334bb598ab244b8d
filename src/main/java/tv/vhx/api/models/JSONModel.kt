package tv.vhx.api.models

import com.google.gson.Gson

/**
 * Base of the models that are sent as request bodies or kept in preferences as JSON. The JSON is
 * plain Gson with each field's SerializedName, so a plain Gson reads it back.
 */
open class JSONModel {

    /**
     * This model as a JSON string.
     */
    fun toJsonFormat(): String = Gson().toJson(this)
}
