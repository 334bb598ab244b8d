/*
 * Sealed base of the billing exceptions; each takes a BillingResult and keeps only
 * result.debugMessage as its message.
 */
package tv.vhx.billing

import com.android.billingclient.api.BillingResult

sealed class BillingException(result: BillingResult) : Exception(result.debugMessage)
