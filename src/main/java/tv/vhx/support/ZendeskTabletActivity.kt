/*
 * Reuses the support screen unchanged under a separate activity class.
 */
package tv.vhx.support

class ZendeskTabletActivity : ZendeskActivity()
