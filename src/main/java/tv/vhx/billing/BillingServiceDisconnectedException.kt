/*
 * BillingException subtype; the message is the BillingResult's debugMessage, nothing else kept.
 */
package tv.vhx.billing

import com.android.billingclient.api.BillingResult

class BillingServiceDisconnectedException(result: BillingResult) : BillingException(result)
