package tv.vhx.api.client.remote.interceptors

/**
 * The tries RetryInterceptor makes at one request, in order, each after its own delay.
 *
 * @property delay Milliseconds to wait before sending
 */
enum class RequestAttempt(val delay: Long) {
    /**
     * The first try goes out at once, and each later try waits longer than the one before.
     */
    FIRST(0L),
    SECOND(1000L),
    THIRD(2000L)
}
