package tv.vhx.api.analytics.bigpicture

/**
 * Why a transaction did not complete, as reported with [BigPictureEvent.TransactionCompleted].
 */
enum class VxPaymentError {
    Cancelled,
    Unknown,
}
