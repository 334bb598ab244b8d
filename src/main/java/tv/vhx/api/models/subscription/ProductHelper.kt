package tv.vhx.api.models.subscription

import java.util.Locale

/**
 * Builds the API's references to products.
 */
object ProductHelper {

    /**
     * The URI that names a product in request bodies, in the form of Branded.freeSubscriptionProductUri.
     */
    fun buildURI(productId: Long): String =
        String.format(Locale.US, "https://api.streaming.example/products/%d", productId)
}
