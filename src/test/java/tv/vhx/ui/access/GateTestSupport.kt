package tv.vhx.ui.access

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import tv.vhx.R
import tv.vhx.VHXApplication
import tv.vhx.extension.stackTag
import tv.vhx.home.StandInServer
import tv.vhx.server.OttStandInServer
import tv.vhx.ui.subscription.utils.LineEditText

/**
 * A plain screen that a gate opens over, as the phone and tablet homes do.
 */
class GateHostActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate, which reads it when it sets up the window.
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)
        // Gates go into R.id.container, which topGate reads back.
        setContentView(FrameLayout(this).apply { id = R.id.container })
    }
}

/**
 * One stand-in server for the whole run: the app's REST client keeps the first base URL it sees.
 */
val standInServer: OttStandInServer get() = StandInServer.server

fun useStandInServer() {
    VHXApplication.preferences.baseUrl = standInServer.baseUrl
}

/**
 * Opens [gate] over a host screen, as a back stack entry, and returns the host.
 */
fun openGate(gate: GateFragment): GateHostActivity {
    val host = Robolectric.buildActivity(GateHostActivity::class.java).setup().get()
    // The fragment and its back stack entry share the gate's tag, so the entry can be found or
    // popped by that tag.
    host.supportFragmentManager.beginTransaction()
        .add(R.id.container, gate, gate.stackTag)
        .addToBackStack(gate.stackTag)
        .commit()
    idle()
    return host
}

fun idle() = shadowOf(Looper.getMainLooper()).idle()

/**
 * Runs the main looper until [condition] holds; network replies arrive from other threads.
 */
fun waitUntil(timeoutMillis: Long = 10_000, condition: () -> Boolean): Boolean {
    // Wall-clock limit: 10_000 ms with 20 ms sleeps is at most about 500 tries.
    val end = System.currentTimeMillis() + timeoutMillis
    while (System.currentTimeMillis() < end) {
        idle()
        if (condition()) return true
        Thread.sleep(20)
    }
    // Returns false rather than throwing, so the caller decides whether to assert.
    return false
}

/**
 * Null once the gate is gone, or when the container holds something that is not a gate.
 */
fun GateHostActivity.topGate(): GateFragment? =
    supportFragmentManager.findFragmentById(R.id.container) as? GateFragment

fun Fragment.click(id: Int) {
    requireView().findViewById<View>(id).performClick()
    idle()
}

fun Fragment.type(id: Int, text: String) {
    // Sets the text without idling; the step reads it on the next click.
    requireView().findViewById<LineEditText>(id).text = text
}
