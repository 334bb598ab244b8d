/*
 * Checks the preference store's rules by writing through VHXApplication.preferences and reading
 * the results back. Some tests first plant old-format keys in the store's named SharedPreferences
 * files, then check that reading converts them and removes the old keys. Each test drives one area
 * from start to end, so the order of calls inside a test is part of what it proves.
 */
package tv.vhx

import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tv.vhx.api.models.Customer
import tv.vhx.api.models.authentication.OAuthToken
import tv.vhx.api.models.video.ApiTextTrack
import tv.vhx.util.Branded

/**
 * The preference store's rules: sessions and tokens, unlocks, gates, subtitle choice, blocked
 * users and badges.
 */
@RunWith(RobolectricTestRunner::class)
class PreferencesTest {

    /**
     * A getter rather than a stored value, so every use goes back to whatever store the
     * application holds at that moment.
     */
    private val preferences get() = VHXApplication.preferences

    /**
     * Opens a preferences file by name, so a test can plant or inspect raw keys behind the store's
     * back.
     */
    private fun file(name: String) = VHXApplication.context.getSharedPreferences(name, Context.MODE_PRIVATE)

    @Test
    fun legacyTokenMigratesAndUserTokenWins() {
        // commit writes before it returns, so the planted legacy token is present when the store
        // next reads it.
        file("public_token").edit().putString("access_token", "public-1").putString("token_type", "bearer").commit()

        // Reading the public token is what triggers the conversion checked just below.
        val migrated = preferences.publicOAuthToken
        assertEquals("public-1", migrated.accessToken)
        // The legacy keys are gone once the token is stored as JSON.
        assertFalse(file("public_token").contains("access_token"))
        // With no user token stored, the priority token falls back to the public one.
        assertEquals("public-1", preferences.priorityOAuthToken.accessToken)

        preferences.setPrivateOAuthToken(OAuthToken("user-1", "bearer", 3600, "refresh-1", scope = null))
        // Once a user token is stored, it takes priority over the public token.
        assertEquals("user-1", preferences.priorityOAuthToken.accessToken)
        // Logged in means a stored user id, not a token.
        assertFalse(preferences.isLoggedIn)
        preferences.setCustomer(Customer("42", null, "Ann", "ann@example.com"))
        assertTrue(preferences.isLoggedIn)
        // clearAll drops both the stored user id and the user token.
        preferences.clearAll()
        assertFalse(preferences.isLoggedIn)
        assertNull(preferences.privateOAuthToken)
    }

    @Test
    fun mainProductIsNeverATvodUnlock() {
        // Three ids are stored, but only 5 and 6 count as rentals, so the count is 2 and the main
        // product reads as locked.
        preferences.setUnlockedProductIds(listOf(Branded.productId, 5L, 6L))
        assertEquals(setOf(Branded.productId, 5L, 6L), preferences.unlockedProductIds.toSet())
        assertEquals(2, preferences.unlockedTvodCount())
        assertFalse(preferences.isUnlocked(Branded.productId))

        // Revoking 5 leaves only 6, so the count drops to 1, and granting access to the main
        // product still does not make it a rental.
        preferences.setTvodAccess(5L, false)
        preferences.setTvodAccess(Branded.productId, true)
        assertFalse(preferences.isUnlocked(5L))
        assertTrue(preferences.isUnlocked(6L))
        assertEquals(1, preferences.unlockedTvodCount())
    }

    @Test
    fun appReviewAndUpdateGates() {
        preferences.setCustomer(Customer("42", null, "Ann", "ann@example.com"))
        // Three views of two videos do not open the review gate; a fourth view, of a third video,
        // does.
        listOf(1L, 1L, 2L).forEach { preferences.increaseVideoViews(it) }
        assertFalse(preferences.showAppReview())
        preferences.increaseVideoViews(3L)
        assertTrue(preferences.showAppReview())
        // Saving the review version closes the gate again for the same customer.
        preferences.saveAppReviewVersion()
        assertFalse(preferences.showAppReview())

        // The skip applies to version 20 only; version 21 is still offered.
        preferences.ignoreUpdatesFor(20)
        assertTrue(preferences.shouldIgnoreUpdatesFor(20))
        assertFalse(preferences.shouldIgnoreUpdatesFor(21))
    }

    @Test
    fun subtitleChoiceMigratesAndMatchesByLanguage() {
        val english = ApiTextTrack("https://cdn.example/en.vtt", "English", "en")
        val portuguese = ApiTextTrack("https://cdn.example/pt.vtt", "Português", "pt-BR")
        // Off TV the legacy index counts from 1, so a stored 2 is the second track.
        file("subtitles").edit().putInt("language_code", 2).commit()
        // The lookup also removes the legacy index key, as the next check shows.
        assertEquals(portuguese, preferences.getSelectedTrack(listOf(english, portuguese)))
        assertFalse(file("subtitles").contains("language_code"))

        // A stored language matches a regional track by its first two letters.
        preferences.setTextTrackId("pt")
        assertEquals(portuguese, preferences.getSelectedTrack(listOf(english, portuguese)))
    }

    @Test
    fun blockedUsersAndTabBadges() {
        preferences.blockUser("7")
        preferences.blockUser("8")
        // Unblocking removes only "8", so the set is left with "7" alone.
        preferences.unblockUser("8")
        assertTrue(preferences.isUserBlocked("7"))
        assertEquals(setOf("7"), preferences.blockedUsers())

        preferences.setShowBadgeForTab("lists", true)
        assertTrue(preferences.getShowBadgeForTab("lists"))
        // A tab that was never set shows no badge.
        assertFalse(preferences.getShowBadgeForTab("search"))
    }
}
