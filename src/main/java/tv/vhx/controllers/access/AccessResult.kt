package tv.vhx.controllers.access

import tv.vhx.ui.item.ItemContext

/**
 * The answer of an entitlement check: the action is granted, or denied with the reason that tells
 * the screen what to offer (nothing, a sign-up, or a purchase of the item).
 */
sealed class AccessResult {

    /**
     * Every result other than Granted is an AccessDenied.
     */
    object Granted : AccessResult()

    /**
     * The class is sealed, so a when over the three denials needs no else branch.
     */
    sealed class AccessDenied : AccessResult() {

        /**
         * Nobody may do this with the item, whatever they sign up for or buy.
         */
        object NotAllowed : AccessDenied()

        /**
         * Signing in or creating an account grants it.
         */
        object RequiresRegistration : AccessDenied()

        /**
         * Buying a product that holds the item grants it.
         */
        data class RequiresPurchase(val itemContext: ItemContext<*>) : AccessDenied()
    }
}
