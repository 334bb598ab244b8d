/*
 * Classifies API errors as forbidden, geo-blocked or page-limit, first by HTTP status and then by
 * the error code that errorResponse parses from the response body.
 */
package tv.vhx.extension

import io.reactivex.exceptions.CompositeException
import retrofit2.HttpException
import tv.vhx.api.RestClient
import tv.vhx.api.response.ErrorResponse
import tv.vhx.video.GeoBlockedContentException

fun Throwable?.isForbiddenException() = (this as? HttpException)?.code() == 403

fun Throwable?.isGeoBlockingException(): Boolean {
    // Geo-blocking is recognised three ways: a 404 whose body carries the geo-blocked code, a
    // composite holding a GeoBlockedContentException, or that exception itself.
    if (this is HttpException && this.code() == 404) {
        val error = this.errorResponse()
        return ErrorResponse.GEO_BLOCKED_CODE == error?.code
    } else if (this is CompositeException) {
        return this.exceptions.any { it is GeoBlockedContentException }
    }
    return this is GeoBlockedContentException
}

/**
 * Checks if the exception is produced by an endpoint when navigating to a
 * page which exceeds the maximum number of pages.
 */
fun Throwable?.isMaximumPageReachedException(): Boolean {
    if (this is HttpException && this.code() == 400) {
        val error = this.errorResponse()
        return ErrorResponse.MAXIMUM_PAGES_REACHED_CODE == error?.code
    }

    return false
}

fun Throwable?.errorResponse(): ErrorResponse? {
    return if (this is HttpException) {
        try {
            // string() consumes the body, so a second parse of the same exception cannot read it
            // and falls through to null.
            val errorJsonString = this.response()?.errorBody()?.string()
            RestClient.gson.fromJson(errorJsonString, ErrorResponse::class.java)
        } catch (ex: Throwable) {
            // Any read or parse failure yields null instead of throwing.
            null
        }
    } else {
        null
    }
}
