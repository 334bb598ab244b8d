/*
 * Subtype of BillingException; its message comes from the wrapped result's debugMessage.
 */
package tv.vhx.billing

import com.android.billingclient.api.BillingResult

class BillingUnavailableException(result: BillingResult) : BillingException(result)
