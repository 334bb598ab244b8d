/*
 * Collects named Long constants in one object, so other code can refer to these numeric
 * identifiers by name instead of repeating the raw values.
 */
package tv.vhx.support

object VimeoZendeskFields {
    const val DEVICE_NAME = 360021407994
    const val ISSUE_CATEGORY = 360016862014
    const val OS = 360021408014
    const val SITE_ID = 360018110293
    const val SITE_TITLE = 360016861634
    const val SOURCE = 360017104353
    const val SIGNED_IN = 360019303873
    const val APP_VERSION = 360021407693
    const val DEVICE_DIAGNOSTICS = 19177181284371
}
