package tv.vhx.ui.access

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import io.reactivex.disposables.Disposable
import tv.vhx.R
import tv.vhx.ui.subscription.stepviews.StepFragment
import tv.vhx.ui.subscription.utils.IconDescriptionButton

/**
 * A step that runs one request (account setup, receipt association) with a spinner, and on
 * failure shows the error with a retry button.
 */
abstract class TransactionStepFragment : StepFragment() {

    enum class State { LOADING, ERROR }

    /**
     * The running request; subclasses dispose it before starting another.
     */
    var disposable: Disposable? = null

    /**
     * The failure shown under the error message, if any.
     */
    var transactionError: Exception? = null

    /**
     * Every assignment renders, even one that repeats the current state.
     */
    var state: State = State.LOADING
        set(value) {
            field = value
            render()
        }

    /**
     * Runs the request; it sets [state] to ERROR when it fails.
     */
    abstract fun startTransaction()

    override fun createContentView(container: ViewGroup?) {
        View.inflate(context, R.layout.subscription_transaction_step, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        findViewById<IconDescriptionButton>(R.id.transaction_retry_button)?.setOnClickListener {
            // The event hides the gate's buttons first; then the error view hides and the request
            // runs again.
            sendStepEvent("GateFragment.userRetried")
            state = State.LOADING
            startTransaction()
        }
        findViewById<IconDescriptionButton>(R.id.transaction_cancel_button)?.setOnClickListener {
            onTransactionCanceled()
        }
        // Runs on every view creation, so a step rebuilt from the back stack runs its request
        // again.
        state = State.LOADING
        startTransaction()
    }

    override fun onDestroy() {
        disposable?.dispose()
        super.onDestroy()
    }

    /**
     * Offers a way out of a failed request; by default the step's own cancel button.
     */
    open fun showCancelTransactionButton() {
        findViewById<View>(R.id.transaction_cancel_button)?.visibility = View.VISIBLE
    }

    /**
     * The user gave up on the failed request; by default the step closes.
     */
    open fun onTransactionCanceled() {
        parentFragmentManager.popBackStack()
    }

    private fun render() {
        val isError = state == State.ERROR
        findViewById<ProgressBar>(R.id.transaction_progress)?.visibility = if (isError) View.GONE else View.VISIBLE
        findViewById<View>(R.id.transaction_retry_button)?.visibility = if (isError) View.VISIBLE else View.GONE
        // Hidden on each render; only the error state shows a way out again.
        findViewById<View>(R.id.transaction_cancel_button)?.visibility = View.GONE
        if (isError) {
            // For example, the connection message, then the error's own message on the next line;
            // a null message adds no line.
            setDescription(listOfNotNull(getString(R.string.general_errors_connection_issue_message_error), transactionError?.message).joinToString("\n"))
            showCancelTransactionButton()
        } else {
            setDescription(null)
        }
    }
}
