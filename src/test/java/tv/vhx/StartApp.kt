package tv.vhx

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tv.vhx.home.StandInServer

/**
 * The README's start command: starts the app in Robolectric as Android would (the manifest's
 * application, then LauncherActivity from a launcher intent) on a phone, tablet or TV, against the
 * stand-in OTT server, and prints what opened.
 *
 *     mvn -B -q test-compile exec:java -Dexec.classpathScope=test -Dexec.mainClass=tv.vhx.StartApp -Dtv.vhx.device=tv
 */
object StartApp {
    @JvmStatic
    fun main(args: Array<String>) {
        // Must be set before JUnitCore runs the Robolectric runner, which reads its system
        // properties when it starts.
        System.setProperty("robolectric.usePreinstrumentedJars", "false")
        // A command-line argument wins over -Dtv.vhx.device, which wins over the phone default.
        // AppStart reads the result back from this property.
        System.setProperty(DEVICE_PROPERTY, args.firstOrNull() ?: System.getProperty(DEVICE_PROPERTY, "phone"))
        val result = JUnitCore.runClasses(AppStart::class.java)
        result.failures.forEach { println(it.trace) }
        // Exits with 1 on any failure, so the calling shell sees a failed start.
        System.exit(if (result.wasSuccessful()) 0 else 1)
    }

    const val DEVICE_PROPERTY = "tv.vhx.device"
}

/**
 * Puts the emulated device in the given kind: a tablet by its smallest width, a TV by its UI mode
 * and the leanback feature.
 */
fun emulateDevice(kind: String) {
    // Any other kind, phone included, keeps Robolectric's default qualifiers.
    when (kind) {
        "tablet" -> RuntimeEnvironment.setQualifiers("sw720dp-w1280dp-h800dp-land")
        "tv" -> {
            RuntimeEnvironment.setQualifiers("w960dp-h540dp-land-television")
            // Both the television UI mode and the leanback feature are set, so a check on either
            // one sees a TV.
            shadowOf(RuntimeEnvironment.getApplication().packageManager)
                .setSystemFeature(PackageManager.FEATURE_LEANBACK, true)
        }
    }
}

/**
 * Launches the app from the launcher and returns the activity it opened.
 */
fun launchApp(launch: Intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)): Activity? {
    Robolectric.buildActivity(LauncherActivity::class.java, launch).setup()
    // Null when LauncherActivity started no other activity.
    val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity ?: return null
    // The intent names the class only, so it is loaded to build the activity with that same
    // intent.
    val activityClass = Class.forName(next.component!!.className).asSubclass(Activity::class.java)
    val home = Robolectric.buildActivity(activityClass, next).setup().get()
    // Runs work posted to the main looper, such as fragment transactions, before the caller
    // inspects the screen.
    shadowOf(Looper.getMainLooper()).idle()
    return home
}

@RunWith(RobolectricTestRunner::class)
class AppStart {
    @Test
    fun start() {
        emulateDevice(System.getProperty(StartApp.DEVICE_PROPERTY, "phone"))
        // The app talks to the stand-in OTT server on this machine, set as its QA server.
        StandInServer.connect()
        val home = launchApp()
        println("Opened: ${home?.javaClass?.name}")
        (home as? FragmentActivity)?.supportFragmentManager?.fragments?.forEach { printFragment(it, "  ") }
        home?.window?.decorView?.let { texts(it) }?.let { println("Texts on screen: $it") }
    }

    private fun printFragment(fragment: Fragment, indent: String) {
        println("${indent}Fragment: ${fragment.javaClass.name}${if (fragment.isHidden) " (hidden)" else ""}")
        fragment.childFragmentManager.fragments.forEach { printFragment(it, "$indent  ") }
    }

    private fun texts(view: View): List<String> = when {
        // A view that is not shown is skipped with all its children, so only visible text is
        // printed.
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
