// Stand-in for the Zendesk support SDK's zendesk.core.AnonymousIdentity, which no registry serves;
// written from the app's ZendeskActivity.
package zendesk.core

/**
 * A user without a Zendesk account, known at most by a name and an email address.
 */
class AnonymousIdentity : Identity {

    private var name: String? = null
    private var email: String? = null

    /**
     * Builds an identity that carries a name and an email address; either may be null.
     */
    class Builder {
        private var name: String? = null
        private var email: String? = null

        fun withNameIdentifier(name: String?) = apply { this.name = name }

        fun withEmailIdentifier(email: String?) = apply { this.email = email }

        fun build(): Identity = AnonymousIdentity().also {
            it.name = name
            it.email = email
        }
    }
}
