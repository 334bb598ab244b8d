/*
 * Small shared helpers: class-name tags, unwrapping a Context to its Activity, null-to-zero
 * defaults, HTTP status checks on Retrofit errors, main-thread dispatch, and bridging RxJava
 * Single and Flowable into suspend calls. The helpers keep no state and do not depend on each
 * other. Only forceMainThread reaches outside the file, through the application's shared UI
 * handler.
 */
package tv.vhx.extension

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Looper
import com.vimeo.player.core.TextTrack
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import kotlinx.coroutines.reactive.awaitLast
import kotlinx.coroutines.rx2.await
import retrofit2.HttpException
import tv.vhx.VHXApplication

/**
 * A KClass uses its qualified name, or its Java name when it has none (local or anonymous
 * classes); a companion loses its "$Companion" suffix, so "a.B$Companion" tags as "a.B".
 */
val Any.stackTag: String
    get() = when (this) {
        is KClass<*> -> qualifiedName ?: java.name.removeSuffix("\$Companion")
        else -> javaClass.name.removeSuffix("\$Companion")
    }

/**
 * Recurses through the wrapper chain and returns null once it reaches a context that is neither an
 * Activity nor a wrapper.
 */
fun Context.getAsActivity(): Activity? =
    when(this) {
        is Activity -> this
        is ContextWrapper -> this.baseContext.getAsActivity()
        else -> null
    }

/**
 * The cast is checked against the reified type, so a service of another type throws instead of
 * returning null.
 */
inline fun <reified T> Context.systemService(serviceName: String) =
    this.getSystemService(serviceName) as T

fun Int?.orZero() = this ?: 0
fun Long?.orZero() = this ?: 0L

fun Disposable.addToContainer(compositeDisposable: CompositeDisposable?) {
    compositeDisposable?.add(this)
}

fun Throwable?.isHttpNotFound() = (this as? HttpException)?.code() == 404
/**
 * Only an HttpException with a status from 400 to 499 gives true; null or any other throwable
 * gives false.
 */
fun Throwable?.isHttpClientError() = (this as? HttpException)?.code()?.let { it in 400..499 } ?: false

// Force the execution on the UI thread, so you can call it from onWhatever() methods (wich are already executed on the
// UI thread) or from background threads without having to worry about runOnUiThread{} or Handler() or stuff.

fun forceMainThread(block: () -> Unit) {
    // On the main thread the block runs at once; otherwise it is posted and runs later, and the
    // caller does not wait.
    if (Looper.getMainLooper().thread == Thread.currentThread()) {
        block()
    } else {
        VHXApplication.uiHandler.post {
            block()
        }
    }
}

/**
 * Suspends in the scope's context until the Single emits; an error is rethrown to the caller.
 */
suspend fun <T> Single<T>.toDeferred(coroutineScope: CoroutineScope): T {
    return withContext(coroutineScope.coroutineContext) { await() }
}

/**
 * Waits for the Flowable to complete and returns its last item; one that completes empty throws.
 */
suspend fun <T> Flowable<T>.toDeferred(coroutineScope: CoroutineScope): T {
    return withContext(coroutineScope.coroutineContext) { awaitLast() }
}

inline fun <reified R> Iterable<*>.firstInstanceOrNull(): R? {
    for (e in this) if (e is R) return e
    return null
}

inline fun <reified T> Any?.cast() = this as? T

/**
 * The language code wins over the label; null comes back when the receiver or both fields are
 * null.
 */
fun TextTrack?.getLanguageOrLabel(): String? {
    this?.languageCode?.let {
        return it
    }
    return this?.label
}

fun Boolean.asInt() = if (this) {
    1
} else {
    0
}

@Suppress("UNUSED_PARAMETER")
fun Any.debugLog(message: String, error: Throwable? = null) {
}

@Suppress("UNUSED_PARAMETER")
fun infoLog(from: Any, message: String, error: Throwable? = null) {
}
