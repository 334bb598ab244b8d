/*
 * Describes the settings menu as a fixed tree of Serializable items. Group nodes hold an ordered
 * list of children, and Option leaves may hold a Preference whose value a card shows. Titles are
 * resolved to strings through VHXApplication.context when each object is first initialized. The
 * Branded and install-source checks that decide which entries appear are read at that same moment,
 * so the application context must be ready before any of these objects is touched. Main.SignedIn
 * and Main.SignedOut are the two roots, and the other groups and options are shared between them.
 */
package tv.vhx.tv.home.settings

import androidx.annotation.StringRes
import java.io.Serializable
import tv.vhx.R
import tv.vhx.VHXApplication
import tv.vhx.util.Branded

sealed class Settings(val title: String) : Serializable {
    /**
     * Turns a string resource into the title once, at construction, so the stored title keeps the
     * text resolved at that time.
     */
    constructor(@StringRes titleRes: Int) : this(VHXApplication.context.getString(titleRes))

    sealed class Group(title: String, val options: List<Settings>) : Settings(title) {
        constructor(@StringRes titleRes: Int, options: List<Settings>) : this(VHXApplication.context.getString(titleRes), options)
    }

    sealed class Option(title: String, val preference: Preference<*>? = null) : Settings(title) {
        constructor(@StringRes titleRes: Int, preference: Preference<*>? = null) : this(VHXApplication.context.getString(titleRes), preference)
    }

    class QaOption(title: String, preference: Preference<*>? = null) : Option(title, preference)

    object Main {
        object SignedIn : Group(
            titleRes = R.string.settings_title_text,
            options = listOf(
                Playback,
                ManageAccount,
                Help,
                Logout
            )
        )

        object SignedOut : Group(
            titleRes = R.string.settings_title_text,
            options = listOfNotNull(
                LoginOrSubscribe,
                if (Branded.hasRestoreButton) RestorePurchase else null,
                Playback,
                Help
            )
        )
    }

    /**
     * takeIf returns null when Branded.enableLoopPlaybackUi is false, and listOfNotNull then
     * removes it, leaving only ContinuousPlayback.
     */
    object Playback : Group(
        titleRes = R.string.settings_section_playback_title_text,
        options = listOfNotNull(
            ContinuousPlayback,
            LoopVideos.takeIf { Branded.enableLoopPlaybackUi }
        )
    )

    object ManageAccount : Group(
        titleRes = R.string.settings_section_manage_account_text,
        options = listOfNotNull(
            ManageDevices,
            ManageSubscription.takeIf { Branded.isPaid }
        )
    )

    object Help : Group(
        titleRes = R.string.settings_section_help_text,
        options = listOf(
            Support,
            Diagnostics,
            Legal
        )
    )

    /**
     * Each QA entry is titled with its preference's own name rather than a string resource; the
     * signUpEvenWithSubscription entry only exists when VHXApplication reports an Amazon install.
     */
    object QA : Group(
        titleRes = R.string.qa_settings,
        options = listOfNotNull(
            QaOption(Preference.signInOnly.name, Preference.signInOnly),
            QaOption(Preference.disablePassword.name, Preference.disablePassword),
            QaOption(Preference.invalidateToken.name, Preference.invalidateToken),
            QaOption(Preference.failSubscription.name, Preference.failSubscription),
            QaOption(Preference.hideWelcomeGate.name, Preference.hideWelcomeGate),

            if (VHXApplication.wasInstalledFromAmazon) QaOption(
                Preference.signUpEvenWithSubscription.name,
                Preference.signUpEvenWithSubscription
            ) else null,

            QaOption(Preference.forceCTAsWhiteBackground.name, Preference.forceCTAsWhiteBackground),
            QaOption(Preference.ignoreDash.name, Preference.ignoreDash)
        )
    )

    object ContinuousPlayback : Option(Preference.continuousPlayback.name, Preference.continuousPlayback)
    object LoopVideos : Option(Preference.loopVideos.name, Preference.loopVideos)
    object ManageDevices : Option(R.string.general_manage_devices_button)
    object ManageSubscription : Option(R.string.settings_option_manage_subscription_text)
    object Logout : Option(R.string.settings_option_sign_out_text)

    object Support : Option(R.string.settings_option_support_title_tv_text)
    object Diagnostics : Option(R.string.settings_option_diagnostics_title_text)
    object Legal : Option(R.string.settings_option_legal_info_tv_text)

    /**
     * Conditions are checked in order, so a brand with sign-up disabled gets the sign-in-only
     * title even when it is also free.
     */
    object LoginOrSubscribe : Option(
        when {
            Branded.disableSignUp -> R.string.settings_option_authenticate_title_tv_text_sign_in_only
            Branded.isFree -> R.string.settings_option_authenticate_title_tv_text_avod
            else -> R.string.settings_option_authenticate_title_tv_text
        }
    )

    /**
     * Passes the app name as a format argument into the resource string, which the Int constructor
     * cannot do.
     */
    object RenewSubscription : Option(
        title = VHXApplication.context.getString(
            R.string.settings_option_renew_subscription_text,
            Branded.appName
        )
    )

    object RestorePurchase : Option(R.string.subscription_restore_button)
}
