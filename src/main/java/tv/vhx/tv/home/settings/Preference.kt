package tv.vhx.tv.home.settings

import java.io.Serializable
import tv.vhx.R
import tv.vhx.VHXApplication
import tv.vhx.util.Branded

/**
 * A stored setting that a TV settings card shows and changes: [name] is its title, [getValue] reads
 * the stored value and [setValue] stores a new one.
 */
sealed class Preference<T>(
    val name: String,
    val getValue: () -> T,
    val setValue: (T) -> Unit
) : Serializable {

    /**
     * An on/off setting; choosing the card flips it.
     */
    class BooleanPreference(
        name: String,
        getValue: () -> Boolean,
        setValue: (Boolean) -> Unit
    ) : Preference<Boolean>(name, getValue, setValue)

    /**
     * A setting with a fixed set of [entries]; choosing the card moves to the next entry.
     */
    class ListPreference(
        name: String,
        val entries: List<String>,
        getValue: () -> String?,
        setValue: (String?) -> Unit
    ) : Preference<String?>(name, getValue, setValue)

    /**
     * A free text setting, shown as its current text.
     */
    class StringPreference(
        name: String,
        getValue: () -> String?,
        setValue: (String?) -> Unit
    ) : Preference<String?>(name, getValue, setValue)

    /**
     * The titles are read once, when the companion is first used, so they keep the language of
     * that moment.
     */
    companion object {
        /**
         * A getter, so each read and write goes to VHXApplication.preferences as it is at that
         * moment.
         */
        private val preferences get() = VHXApplication.preferences

        /**
         * Stored in the app preferences; choosing the card flips it.
         */
        val continuousPlayback = BooleanPreference(
            VHXApplication.getString(R.string.settings_option_continuous_playback_text),
            { preferences.continuousPlayback },
            { preferences.continuousPlayback = it }
        )

        val loopVideos = BooleanPreference(
            VHXApplication.getString(R.string.settings_option_loop_videos_text),
            { preferences.loopVideos },
            { preferences.loopVideos = it }
        )

        // QA settings: their titles are not translated.

        val signInOnly = BooleanPreference(
            "Sign in only",
            { Branded.disableSignUp },
            { preferences.forceDisableSignUp(it) }
        )

        /**
         * Shows the value in effect from Branded, but stores through the preferences' force
         * switch. signInOnly works the same way.
         */
        val disablePassword = BooleanPreference(
            "Disable password",
            { Branded.disablePassword },
            { preferences.forceDisablePassword(it) }
        )

        /**
         * Shows the access token in use; a new value replaces the stored user token's access token,
         * so the next request meets an invalid token.
         */
        val invalidateToken = StringPreference(
            "Invalidate token",
            { preferences.priorityOAuthToken?.accessToken },
            { value ->
                preferences.privateOAuthToken?.let { preferences.privateOAuthToken = it.copy(accessToken = value.orEmpty()) }
            }
        )

        /**
         * The reason the next subscription purchase fails with; empty means it does not fail.
         */
        val failSubscription = ListPreference(
            "Fail subscription",
            listOf("", "USER_CANCELED", "ERROR"),
            { preferences.failSubscription },
            { preferences.failSubscription = it }
        )

        /**
         * Reads through getDisableWelcomeGate with false passed in, and writes through the force
         * switch.
         */
        val hideWelcomeGate = BooleanPreference(
            "Hide welcome gate",
            { preferences.getDisableWelcomeGate(false) },
            { preferences.forceDisableWelcomeGate(it) }
        )

        val signUpEvenWithSubscription = BooleanPreference(
            "Sign up even with subscription",
            { preferences.signUpEvenWithSubscription },
            { preferences.signUpEvenWithSubscription = it }
        )

        val forceCTAsWhiteBackground = BooleanPreference(
            "Force white CTA backgrounds",
            { preferences.forceCTAsWhiteBackground },
            { preferences.forceCTAsWhiteBackground = it }
        )

        /**
         * The fully qualified name is needed because the nested BooleanPreference shadows it.
         * Lazy, so this store, keyed "ignore_dash" in "persistent_settings", opens only on first
         * use.
         */
        private val ignoreDashPreference by lazy {
            tv.vhx.extension.BooleanPreference(VHXApplication.context, "persistent_settings", "ignore_dash")
        }

        val ignoreDash = BooleanPreference(
            "Ignore DASH",
            { ignoreDashPreference.value },
            { ignoreDashPreference.value = it }
        )
    }
}
