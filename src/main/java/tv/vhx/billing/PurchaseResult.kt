/*
 * Tags a purchase outcome with a Type; value is optional and defaults to null.
 */
package tv.vhx.billing

data class PurchaseResult<T>(val type: Type, val value: T? = null) {
    enum class Type {
        SUCCESS, CANCELED, FAILED
    }
}
