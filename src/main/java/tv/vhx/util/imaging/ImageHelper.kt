package tv.vhx.util.imaging

import android.graphics.BitmapFactory
import android.widget.ImageView
import java.util.concurrent.Executors
import okhttp3.Request
import tv.vhx.VHXApplication
import tv.vhx.extension.debugLog

/**
 * Loads images from their URLs into image views: the download and decoding run off the main
 * thread, and the bitmap is set on the main thread.
 */
object ImageHelper {

    /**
     * The getter builds a new client on each read, so lazy keeps one shared client and its
     * connection pool.
     */
    private val client by lazy { Tls12OkHttpClient.client }
    /**
     * At most two images download at once; the rest wait in the queue.
     */
    private val executor = Executors.newFixedThreadPool(2)

    /**
     * Shows the image at [url] in [imageView]; a null URL clears it. The URL is kept in the view, so
     * an answer that arrives after the view was asked for another image is dropped.
     */
    fun load(imageView: ImageView, url: String?) {
        // Set first, even for a null URL, so a load still running for an earlier URL cannot
        // overwrite the cleared view.
        imageView.setTag(tv.vhx.R.id.image_helper_url, url)
        if (url.isNullOrBlank()) {
            imageView.setImageDrawable(null)
            return
        }
        executor.execute {
            val bitmap = try {
                // A failed status or a missing body gives null. The response is closed either way.
                client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                    response.body?.takeIf { response.isSuccessful }?.byteStream()?.use(BitmapFactory::decodeStream)
                }
            } catch (e: Exception) {
                debugLog("Could not load image $url", e)
                null
            }
            VHXApplication.uiHandler.post {
                // A null bitmap leaves whatever the view already shows.
                if (imageView.getTag(tv.vhx.R.id.image_helper_url) == url && bitmap != null) {
                    imageView.setImageBitmap(bitmap)
                }
            }
        }
    }
}

/**
 * Shows the image at [url] in this view (see [ImageHelper.load]).
 */
fun ImageView.loadImage(url: String) = ImageHelper.load(this, url)
