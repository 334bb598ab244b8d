/*
 * Shows the store's monthly and yearly plans as rows and turns a choice into a step event for the
 * hosting gate, carrying a BuyInfo for the chosen plan's id in the extras. Plans arrive through
 * BillingViewModel.subscriptionsLiveData, and both rows are bound again on every emission, so they
 * fill in once prices load. The restore and resume buttons send their own events, and the gate
 * decides where each one leads.
 */
package tv.vhx.ui.subscription.stepviews

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import tv.vhx.R
import tv.vhx.VHXApplication
import tv.vhx.api.analytics.Screen
import tv.vhx.billing.BillingProduct
import tv.vhx.billing.BillingViewModel
import tv.vhx.ui.access.BuyInfo
import tv.vhx.ui.access.SubscriptionGateFragment
import tv.vhx.ui.subscription.TvIasActionView
import tv.vhx.ui.subscription.utils.IconDescriptionButton
import tv.vhx.ui.subscription.utils.formattedDescription
import tv.vhx.ui.subscription.utils.formattedTitle
import tv.vhx.util.Branded

/**
 * The store's subscription plans with their prices; choosing one asks the gate to buy it. Also
 * offers to restore a purchase, or to finish linking one made before.
 */
class PlansStepFragment : StepFragment() {

    override val screen: Screen
        get() = Screen.PLAN_SELECTION

    override fun createContentView(container: ViewGroup?) {
        View.inflate(context, R.layout.subscription_plans_step, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(R.string.subscription_plans_title_text)

        // Tied to viewLifecycleOwner, so updates stop when the view is destroyed. A null emission
        // hides both rows.
        BillingViewModel.subscriptionsLiveData.observe(viewLifecycleOwner) { plans ->
            bindPlan(findViewById(R.id.plans_monthly), plans?.monthly)
            bindPlan(findViewById(R.id.plans_yearly), plans?.yearly)
        }

        findViewById<IconDescriptionButton>(R.id.plans_restore_button)?.apply {
            visibility = if (Branded.hasRestoreButton) View.VISIBLE else View.GONE
            setOnClickListener { sendStepEvent("GateFragment.restoreRequested") }
        }

        // A purchase whose account was never set up is finished before another is offered.
        findViewById<IconDescriptionButton>(R.id.plans_resume_button)?.apply {
            // The button shows only while unsent receipt data is stored. Its event is chosen at
            // click time: signed-in users go straight to association, and everyone else must
            // create an account first.
            visibility = if (VHXApplication.preferences.unsentReceiptData != null) View.VISIBLE else View.GONE
            setOnClickListener {
                sendStepEvent(
                    if (VHXApplication.preferences.isLoggedIn()) SubscriptionGateFragment.ASSOCIATION_REQUESTED
                    else SubscriptionGateFragment.ACCOUNT_REQUIRED
                )
            }
        }
    }

    /**
     * A missing plan or plan id hides its row. For example, a store that returns only a monthly
     * plan shows one row.
     */
    private fun bindPlan(row: TvIasActionView?, plan: BillingProduct?) {
        row ?: return
        val sku = plan?.id
        if (sku == null) {
            row.visibility = View.GONE
            return
        }
        // Visibility is set in both branches because a later emission can bring a plan that was
        // missing before.
        row.visibility = View.VISIBLE
        row.title = plan.formattedTitle(isRenew = false)
        row.description = plan.formattedDescription(isRenew = false)
        // The listener captures this binding's sku, and the next emission replaces it with a new
        // listener.
        row.setOnClickListener {
            sendStepEvent(
                "GateFragment.skuPurchaseRequested",
                bundleOf("SubscriptionGateFragment.buyInfo" to BuyInfo(sku))
            )
        }
    }
}
