package tv.vhx.util

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The TV and tablet kinds come from the resource qualifiers; each needs a new run of the app.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "television")
class DeviceTvTest {
    @Test
    fun televisionQualifierMakesATv() {
        assertEquals(Device.Type.TV, Device.type)
    }
}

/**
 * A separate class, since each qualifier set needs its own run of the app.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "sw720dp")
class DeviceTabletTest {
    @Test
    fun smallestWidthQualifierMakesATablet() {
        assertEquals(Device.Type.TABLET, Device.type)
    }
}
