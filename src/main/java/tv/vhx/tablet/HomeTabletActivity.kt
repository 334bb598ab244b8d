package tv.vhx.tablet

import tv.vhx.home.HomeActivity

/**
 * The tablet home. It hosts the same tab screens as the phone home, which pick their tablet
 * layouts by [tv.vhx.util.Device.type], and turns with the device.
 */
class HomeTabletActivity : HomeActivity()
