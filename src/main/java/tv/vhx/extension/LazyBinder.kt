/*
 * Property delegate that finds a view by resource id on first read and caches it, with the check
 * and the store under one lock.
 */
package tv.vhx.extension

import android.view.View
import kotlin.reflect.KProperty

class LazyBinder<T : View>(val findViewById: (Int) -> View, val resId: Int) {

    // Looked up on first access and cached afterwards.
    var view: T? = null
        get() {
            synchronized(this) {
                // A failed lookup or wrong type leaves null, so the lookup is tried again on the
                // next read.
                if (field == null) {
                    field = findViewById(resId) as? T
                }

                return field
            }
        }

    operator fun getValue(thisRef: Any?, property: KProperty<*>): T? {
        return view
    }
}
