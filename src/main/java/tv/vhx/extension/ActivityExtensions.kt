package tv.vhx.extension

import android.app.Activity
import android.view.View
import androidx.annotation.IdRes
import androidx.fragment.app.FragmentManager
import tv.vhx.util.ui.theme.ThemeManager

/**
 * Applies the brand's theme and the matching light or dark system bars; call before setContentView.
 */
fun Activity.applyTheme() {
    // This must run before setContentView, because the theme applies only to views inflated after
    // it.
    setTheme(ThemeManager.getThemeBasedOnLuminosity())
    window.decorView.systemUiVisibility = ThemeManager.getThemeStatusBarFlags(this)
}

/**
 * Binds a view of this activity lazily, on first access.
 */
fun <T : View> Activity.lazyBind(@IdRes id: Int): LazyBinder<T> = LazyBinder(::findViewById, id)

/**
 * Pops the back stack, skipping it once the state is saved, when popping would throw.
 */
fun FragmentManager.popBackStackAllowingStateLoss() {
    // Once the state is saved, the pop is dropped rather than deferred, and the screen stays.
    if (!isStateSaved) popBackStack()
}
