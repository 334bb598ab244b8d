package tv.vhx.browse

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Loads the items of one browse row and keeps the last list it got; null until the first load
 * ends. A new load replaces one still running, and a failed load keeps the previous items.
 */
class ItemsSource<T>(
    private val scope: CoroutineScope,
    private val fetch: suspend () -> List<T>
) {
    private val _items = MutableStateFlow<List<T>?>(null)
    val items: StateFlow<List<T>?> = _items

    private var job: Job? = null

    fun load() {
        // Cancelling first stops a slower earlier fetch from overwriting a newer result.
        job?.cancel()
        job = scope.launch {
            // A failure, cancellation included, leaves _items as it was.
            runCatching { fetch() }.onSuccess { _items.value = it }
        }
    }
}
