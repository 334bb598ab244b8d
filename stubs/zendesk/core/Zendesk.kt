// Stand-in for the Zendesk support SDK's zendesk.core.Zendesk, which no registry serves; written
// from the app's ZendeskActivity.
package zendesk.core

/**
 * The Zendesk client, one per app ([INSTANCE]). The stand-in only remembers the identity it is
 * given.
 */
enum class Zendesk {
    INSTANCE;

    private var identity: Identity? = null

    /**
     * Tells Zendesk who the user is; later requests are made as [identity].
     */
    fun setIdentity(identity: Identity) {
        this.identity = identity
    }
}
