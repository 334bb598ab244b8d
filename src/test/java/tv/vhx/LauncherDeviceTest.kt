package tv.vhx

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tv.vhx.home.StandInServer
import tv.vhx.tablet.HomeTabletActivity
import tv.vhx.tv.home.TvHomeActivity

/**
 * The device kind is read once per run of the app, so each kind launches in its own test class.
 */
@RunWith(RobolectricTestRunner::class)
class LauncherTabletTest {
    @Test
    fun tabletLaunchOpensTabletHome() {
        // Set the device kind before launching, because the app reads it once per run.
        emulateDevice("tablet")
        StandInServer.connect()
        // launchApp follows the activity LauncherActivity starts, so this checks where the
        // launcher routes.
        assertEquals(HomeTabletActivity::class.java, launchApp()?.javaClass)
    }
}

@RunWith(RobolectricTestRunner::class)
class LauncherTvTest {
    @Test
    fun tvLaunchOpensTvHome() {
        emulateDevice("tv")
        StandInServer.connect()
        assertEquals(TvHomeActivity::class.java, launchApp()?.javaClass)
    }
}
