package tv.vhx.util

import android.annotation.TargetApi
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Point
import android.os.Build
import android.util.DisplayMetrics
import android.view.Display
import android.view.KeyCharacterMap
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.view.WindowManager
import com.google.android.exoplayer2.util.Util
import java.util.Locale
import kotlin.math.max
import kotlin.math.min
import tv.vhx.R
import tv.vhx.VHXApplication
import tv.vhx.util.ui.theme.ThemeManager

object Device {
    enum class Type {
        PHONE,
        TABLET,
        TV
    }

    // Returns the device type in which the app is running
    val type: Type by lazy {
        // A leanback feature or the tv_device resource flag each counts as TV capability on its
        // own.
        val hasTVFeature = VHXApplication.context.packageManager.hasSystemFeature(PackageManager.FEATURE_LEANBACK) ||
                VHXApplication.context.resources.getBoolean(R.bool.tv_device)
        val isTablet = VHXApplication.context.resources.getBoolean(R.bool.tablet_device)
        when {
            // TV is chosen only for universal builds, so a non-universal build on a TV device
            // falls through to TABLET.
            VHXApplication.isUniversal && hasTVFeature -> Type.TV
            // PHONE needs neither the tablet flag nor TV capability; every other combination
            // becomes TABLET.
            !isTablet && !hasTVFeature -> Type.PHONE
            else -> Type.TABLET
        }
    }

    // Returns true if this application is runnning in a mobile device (or phone or tablet)
    val isMobile: Boolean by lazy {
        type == Type.PHONE || type == Type.TABLET
    }

    // Returns true if app is running in a tablet
    val isTablet: Boolean by lazy {
        type == Type.TABLET
    }

    // Returns true if app is running in a phone
    val isPhone: Boolean by lazy {
        type == Type.PHONE
    }

    // Returns true if app is running in a TV
    val isTv: Boolean by lazy {
        type == Type.TV
    }

    val isFireTv: Boolean by lazy {
        VHXApplication.context.packageManager.hasSystemFeature("amazon.hardware.fire_tv")
    }

    // Returns the device model name, capitalized, including the manufacturer
    val name: String by lazy {
        // Assumes a non-empty manufacturer, since an empty one would throw on the first character.
        val manufacturer = Build.MANUFACTURER
        // Capitalize first letter, lowercase the rest
        val capitalized = Character.toUpperCase(manufacturer[0]) +
                manufacturer.substring(1).lowercase(Locale.getDefault())

        "$capitalized ${Build.MODEL}"
    }

    // Returns the OS version in which the app is running
    val osVersion: String = "Android ${Build.VERSION.RELEASE} (API ${Build.VERSION.SDK_INT})"

    val hasNavBar: Boolean by lazy {
        var hasNavBar = false
        // Reads the system's own nav-bar setting by name, because it is not a public resource id;
        // a result of 0 means it was not found.
        val id = VHXApplication.res.getIdentifier("config_showNavigationBar", "bool", "android")

        if (id > 0) {
            hasNavBar = VHXApplication.res.getBoolean(id)
        } else if (!KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK) &&
            !ViewConfiguration.get(VHXApplication.context).hasPermanentMenuKey()) {
            hasNavBar = true
        }
        hasNavBar
    }

    val actionBarHeight: Int by lazy {
        // The theme attribute is resolved first, because actionBarSize varies by theme and is not
        // a fixed dimension.
        val attr = ThemeManager.getAttributeDimension(VHXApplication.context, android.R.attr.actionBarSize)
        VHXApplication.res.getDimensionPixelSize(attr)
    }

    /**
     * Returns true if the device plays 4k streams
     */
    fun plays4kStreams(): Boolean {
        val windowManager = VHXApplication.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        // Devices that declare a UHD feature are trusted directly, whatever the current display
        // mode reports.
        if (VHXApplication.context.packageManager.hasSystemFeature("com.sony.dtv.hardware.panel.qfhd") ||
            VHXApplication.context.packageManager.hasSystemFeature("amazon.hardware.uhd_capable")) {
            return true
        }
        val display: Display = windowManager.getDefaultDisplay()
        // 2160 is the pixel height of a 3840x2160 panel, so any physical height of at least that
        // counts as 4k.
        return getDisplayHeight(display) >= 2160
    }

    /**
     * Gets the current screen width in pixels, subtracting the margin if passed.
     * @return the screen width in pixels
     */
    fun getScreenWidth(margin: Int = 0): Int {
        // The margin is removed from both sides, so 1080 px with a margin of 16 gives 1048.
        return getDisplayMetrics().widthPixels - margin * 2
    }

    /**
     * Ignores orientation, so it gives the same value in portrait and landscape.
     */
    fun getLargerScreenDimension(): Int {
        val metrics = getDisplayMetrics()
        return max(metrics.widthPixels, metrics.heightPixels)
    }

    fun getSmallerScreenDimension(): Int {
        val metrics = getDisplayMetrics()
        return min(metrics.widthPixels, metrics.heightPixels)
    }

    fun getOrientation(): Int {
        return VHXApplication.res.configuration.orientation
    }

    @TargetApi(23)
    private fun getDisplayHeight(display: Display): Int {
        // From API 23 the display mode reports the panel's physical height, which can exceed the
        // UI resolution on TVs.
        return if (Util.SDK_INT >= 23) {
            display.mode.physicalHeight
        } else {
            // Real size includes system decorations, unlike the plain display size.
            val realSize = Point()
            display.getRealSize(realSize)
            realSize.y
        }
    }

    private fun getDisplayMetrics(): DisplayMetrics {
        val windowManager = VHXApplication.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val metrics = DisplayMetrics()
        windowManager.defaultDisplay.getRealMetrics(metrics) // to take navigation bar into account
        return metrics
    }

    /**
     * Returns true if the device is an emulator
     */
    fun isEmulator(): Boolean {
        val buildFingerprint = Build.FINGERPRINT

        // Matches common emulator build fingerprints, models and products; any one match is
        // enough.
        return (buildFingerprint.startsWith("generic")
                || buildFingerprint.startsWith("unknown")
                || Build.MODEL.contains("google_sdk")
                || Build.MODEL.contains("sdk_google")
                || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for x86")
                || Build.MANUFACTURER.contains("Genymotion")
                || Build.PRODUCT == "sdk_google"
                || Build.PRODUCT == "google_sdk")
    }
}
