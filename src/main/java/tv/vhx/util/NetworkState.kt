/*
 * Models a network request's state; the private constructor limits instances to the shared LOADED
 * and LOADING values and to error(), which builds a FAILED state with an optional message and
 * cause.
 */
package tv.vhx.util

data class NetworkState private constructor(val status: NetworkState.Status,
                                            val msg: String? = null,
                                            val exception: Throwable? = null) {
    enum class Status {
        RUNNING,
        SUCCESS,
        FAILED
    }

    companion object {
        val LOADED = NetworkState(status = Status.SUCCESS)
        val LOADING = NetworkState(status = Status.RUNNING)
        fun error(msg: String?, throwable: Throwable? = null) = NetworkState(status = Status.FAILED, msg = msg, exception = throwable)
    }
}
