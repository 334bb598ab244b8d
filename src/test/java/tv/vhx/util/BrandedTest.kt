/*
 * Checks what Branded and Device report on a default Robolectric run, and how Gson parses
 * VersionGates. The first test reads the values that come from the brand resources, then stores
 * overrides in preferences and reads the values again, so the order of its steps matters.
 */
package tv.vhx.util

import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tv.vhx.VHXApplication
import tv.vhx.api.models.PlatformIdentifier

/**
 * Brand and device configuration: resource defaults, stored overrides, the device kind from the
 * resource qualifiers, and the site's version gates.
 */
@RunWith(RobolectricTestRunner::class)
class BrandedTest {

    @Test
    fun storedOverridesWinOverTheBrandResources() {
        // The sample brand is paid, with a first-launch welcome gate.
        assertTrue(Branded.isPaid)
        // Before any override, the resources give the first-launch policy and both subscription
        // ids.
        assertEquals(Branded.WelcomeGatePolicy.first_launch, Branded.welcomeGatePolicy)
        assertEquals(setOf(Branded.monthlySubscriptionId, Branded.yearlySubscriptionId), Branded.subscriptionIds)

        // Forcing free access makes isFree true, empties the monthly id and makes the free
        // subscription id equal to the product id.
        VHXApplication.preferences.forceAccessType(Branded.AccessType.free)
        // Disabling the welcome gate in preferences turns the policy to never.
        VHXApplication.preferences.forceDisableWelcomeGate(true)
        assertTrue(Branded.isFree)
        assertEquals("", Branded.monthlySubscriptionId)
        assertEquals(Branded.productId, Branded.freeSubscriptionId)
        assertEquals(Branded.WelcomeGatePolicy.never, Branded.welcomeGatePolicy)
    }

    @Test
    fun phoneIsTheDefaultDeviceKind() {
        // No qualifier is configured for this class, so the default resources give a phone.
        assertEquals(Device.Type.PHONE, Device.type)
        assertTrue(Device.isMobile)
        assertFalse(Device.isTv)
    }

    @Test
    fun versionGatesTakeEachPlatformFromTheElementThatGivesIt() {
        // Android appears twice. The expected 2.1 shows that the first element giving a platform
        // wins over a later one.
        val json = """[{"android": {"sso_minimum_version": "2.1"}}, {"android-tv": {"sso_minimum_version": "3.0"}}, {"android": {"sso_minimum_version": "9.9"}}]"""
        val gates = Gson().fromJson(json, VersionGates::class.java)

        assertEquals("2.1", gates.get(PlatformIdentifier.Android)?.minSsoVersion)
        assertEquals("3.0", gates.get(PlatformIdentifier.AndroidTv)?.minSsoVersion)
        // Parsing {} gives a VersionGates with no entry for Android, so get returns null.
        assertNull(Gson().fromJson("{}", VersionGates::class.java).get(PlatformIdentifier.Android))
    }
}
