// Stand-in for the Zendesk support SDK's zendesk.core.Identity, which no registry serves; written
// from the app's ZendeskActivity.
package zendesk.core

/**
 * Who the user is to Zendesk.
 */
interface Identity
