/*
 * A TV sign-in step that offers two choices: activating with a code shown on screen, or signing in
 * with a password. The description text changes as focus moves between the two buttons. For code
 * activation, the description is a styled spannable built from the activation URL, the code held
 * by the shared AuthViewModel, and help text. It is rebuilt whenever the code changes or the
 * polling check fails. The button panel slides in and out horizontally, and a back-press callback
 * brings the panel back before it lets back presses through. Polling runs only between onResume
 * and onPause, and the URL size is measured once after the first layout because it depends on the
 * description's width.
 */
package tv.vhx.ui.subscription.stepviews.signin

import android.graphics.Paint
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import tv.vhx.R
import tv.vhx.VHXApplication
import tv.vhx.api.analytics.Screen
import tv.vhx.extension.orZero
import tv.vhx.extension.removeHttp
import tv.vhx.ui.access.AuthViewModel
import tv.vhx.ui.subscription.stepviews.StepFragment
import tv.vhx.util.Branded
import tv.vhx.util.ui.theme.ThemeManager

class TvSignInOptionsStepFragment : StepFragment() {

    /**
     * Pixel size for the URL span, set by measureUrlTextSize; it stays 0 until the first layout
     * pass has measured it.
     */
    private var urlTextSize: Float = 0f

    private val activationModeTitleText: String by lazy {
        VHXApplication.context.getString(R.string.subscription_sign_in_activation_step_1_description_text)
    }
    /**
     * Last activation-mode text that was built; while it is null, focusing the code button leaves
     * the description as it is.
     */
    private var activationModeDescriptionText: SpannableString? = null

    private val activationUrl: String = Branded.activateUrl
    private var activationCodeCheckDisposable: Disposable? = null

    private var activationLinkButton: View? = null
    private var passwordButton: View? = null

    /**
     * Scoped to the parent fragment, so the activation code and the check are shared with it
     * rather than owned by this step.
     */
    private val viewModel: AuthViewModel by viewModels({ requireParentFragment() })

    override val screen: Screen
        get() = Screen.ACTIVATION

    /**
     * Decides whether updateActivationCode pushes its text to the screen; the SIGN_IN_MODE
     * argument sets it first, then focus changes do.
     */
    private var selectedMode = SignInMode.ActivationCode

    private val tvDescriptionTextView: TextView?
        get() = findViewById(R.id.subscription_step_description)

    /**
     * Reading checks whether the content view is VISIBLE. Writing animates the panel, so the
     * getter changes only when a show animation starts or a hide animation ends.
     */
    var sideMenuVisible: Boolean
        get() = contentView?.visibility == View.VISIBLE
        set(value) {
            if (value) {
                showActionButtons()
            } else {
                hideActionButtons()
            }
        }

    enum class SignInMode {
        ActivationCode,
        Password;
    }

    override fun createContentView(container: ViewGroup?) {
        View.inflate(context, R.layout.tv_subscription_sign_in_mode, container)

        // With SSO enabled the panel starts hidden, and the back callback is created disabled.
        sideMenuVisible = !VHXApplication.preferences.ssoEnabled
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument falls back to ActivationCode; valueOf throws IllegalArgumentException
        // on a name that is not in SignInMode.
        selectedMode = arguments?.getString(SIGN_IN_MODE)?.let {
            SignInMode.valueOf(it)
        } ?: SignInMode.ActivationCode
        // Registered with this fragment as lifecycle owner, so the callback is removed when the
        // fragment is destroyed.
        activity?.onBackPressedDispatcher?.addCallback(this, onBackPressedCallback)
    }

    override fun showActionButtons() {
        contentView?.run {
            // Slides the panel back to a translationX of 0, making it visible at the start so the
            // slide can be seen.
            animate()
                .setInterpolator(AccelerateDecelerateInterpolator())
                .translationX(0f)
                .withStartAction {
                    visibility = View.VISIBLE
                }
                .start()
        }
    }

    override fun hideActionButtons(animate: Boolean, onEndAction: () -> Unit) {
        // Only a panel at rest (translationX 0) is hidden; for one that is already shifted,
        // nothing happens and onEndAction is not called.
        contentView?.takeIf { it.translationX == 0f }?.run {
            if (animate) {
                animate()
                    .setInterpolator(AccelerateDecelerateInterpolator())
                    .translationX(width.toFloat())
                    .withEndAction {
                        visibility = View.INVISIBLE
                        onEndAction()
                    }
                    .start()
            } else {
                // Without animation, the base StepFragment handling is used.
                super.hideActionButtons(animate, onEndAction)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setTitle(R.string.subscription_sign_in_title_text)

        // The shared title is collapsed to zero height; the step title's height is set per mode in
        // the focus listeners below.
        titleTextView?.run {
            layoutParams = layoutParams?.apply {
                height = 0
            }
        }

        val stepTitle = findViewById<TextView>(R.id.subscription_step_title)

        activationLinkButton = findViewById<View?>(R.id.activation_code_button)?.apply {
            setOnClickListener {
                onButtonPressed(it)
            }
            // Focus, not click, switches modes: the description and step title follow D-pad
            // movement between the buttons.
            setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    selectedMode = SignInMode.ActivationCode

                    // Activation mode hides the step title by giving it zero height, since the
                    // description opens with its own title line.
                    stepTitle?.run {
                        layoutParams = layoutParams?.apply {
                            height = 0
                        }
                    }

                    activationModeDescriptionText?.let { description ->
                        setDescription(description)
                    }
                }
            }
        }

        passwordButton = findViewById<View?>(R.id.password_button)?.apply {
            // INVISIBLE rather than GONE keeps the button's space in the layout.
            visibility = if (Branded.disablePassword) View.INVISIBLE else View.VISIBLE

            setOnClickListener {
                onButtonPressed(it)
            }

            setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    selectedMode = SignInMode.Password

                    stepTitle?.run {
                        layoutParams = layoutParams?.apply {
                            height = ViewGroup.LayoutParams.WRAP_CONTENT
                        }
                    }
                    setDescription(R.string.subscription_sign_in_activation_password_description_text)
                }
            }
        }
        ThemeManager.tintBackground(passwordButton, activationLinkButton)

        // 4sp converted to pixels, then added between description lines with a multiplier of 1.
        val extraSpacing = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            4f,
            resources.displayMetrics
        )

        tvDescriptionTextView?.setLineSpacing(extraSpacing, 1f)

        // The URL size depends on the description width, so it is measured once after the first layout
        tvDescriptionTextView?.viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                measureUrlTextSize()
                // Builds the text with the code already held, or an empty one, so the URL and
                // instructions show before any code arrives.
                updateActivationCode(viewModel.activationCode.value.orEmpty())
                // Removed immediately, so the measuring and the first rebuild happen only once,
                // not on every layout.
                tvDescriptionTextView?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
            }
        })

        // Bound to the view lifecycle, so updates stop when the view is destroyed.
        viewModel.activationCode.observe(viewLifecycleOwner) { activationCode ->
            updateActivationCode(activationCode)
        }
    }

    override fun onResume() {
        super.onResume()

        // Started on each resume and disposed on pause, so the check runs only while the step is
        // in front. On success the flow is told a token arrived. On error the code line becomes a
        // no-connection message in italics, without letter spacing.
        activationCodeCheckDisposable = viewModel.startActivationCodeCheck()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onSuccess = {
                    sendStepEvent("AuthGateFragment.oauthTokenReceived")
                },
                onError = {
                    updateActivationCode(
                        "\n${getString(R.string.general_no_connection_error)}",
                        resizeCodeText = false
                    )
                }
            )
    }

    override fun onPause() {
        super.onPause()
        // After disposal, neither success nor error is delivered.
        activationCodeCheckDisposable?.dispose()
    }

    private fun measureUrlTextSize() {
        // Starts at the dimension size and steps down 1 px at a time. For example, a URL measuring
        // 620 px in a 600 px wide description shrinks until measureText is at most 600.
        val textPaint = Paint()
        textPaint.typeface = tvDescriptionTextView?.typeface
        textPaint.textSize = resources.getDimensionPixelSize(R.dimen.tv_ias_step_view_activation_url_size).toFloat()
        var size = resources.getDimension(R.dimen.tv_ias_step_view_activation_url_size)
        val metrics = resources.displayMetrics
        // Shrink the URL until it fits on a single line of the description
        while ((activationUrl.let {
                textPaint.measureText(it)
            }) > (tvDescriptionTextView?.width).orZero()) {
            size -= 1
            // A COMPLEX_UNIT_PX conversion returns size unchanged, so each pass lowers the text
            // size by exactly one pixel.
            textPaint.textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, size, metrics)
        }
        // Kept in pixels and truncated to Int when it becomes an AbsoluteSizeSpan.
        urlTextSize = textPaint.textSize
    }

    private fun onButtonPressed(view: View) {
        // The code button hides the panel so the description fills the screen; any other button
        // hands off to the password flow through a step event.
        when (view.id) {
            R.id.activation_code_button -> {
                hideActionButtons()
            }
            R.id.password_button -> {
                sendStepEvent("GateFragment.signInEmailPasswordRequested")
            }
            else -> {
                sendStepEvent("GateFragment.signInEmailPasswordRequested")
            }
        }
    }

    /**
     * Enabled only when SSO is off. A back press with the panel hidden reveals it; with the panel
     * shown, the callback disables itself and dispatches again so the next handler runs.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(!VHXApplication.preferences.ssoEnabled) {
        override fun handleOnBackPressed() {
            if (sideMenuVisible) {
                // Disabled before dispatching again, otherwise onBackPressed would reach this
                // callback once more.
                isEnabled = false
                activity?.onBackPressed()
            } else {
                sideMenuVisible = true
            }
        }
    }

    private fun updateActivationCodeDescription(
        activationCode: String,
        resizeCodeText: Boolean = true
    ) {
        // When detached it returns without building, keeping the previous text.
        val context = this.context ?: return

        val codeInstructionText = context.getString(R.string.subscription_sign_in_activation_step_2_description_text)
        val helpRefreshText = context.getString(R.string.subscription_sign_in_activation_help_refresh_text)
        val boldedUrl = Branded.helpUrl.removeHttp()
        val helpDescriptionText = context.getString(R.string.subscription_sign_in_activation_help_description_text, boldedUrl)

        val activationInputText =
            if (resizeCodeText) {
                // The regex matches each character not followed by end of input and appends a
                // space, so "AB12" becomes "A B 1 2" with no trailing space.
                activationCode.replace(".(?!$)".toRegex(), "$0 ")
            } else {
                activationCode
            }

        // Line order matters, because the spans below find their ranges with indexOf on this text.
        val descriptionText =
            "$activationModeTitleText\n" +
            "$activationUrl\n\n" +
            "$codeInstructionText\n" +
            "$activationInputText\n\n" +
            "$helpRefreshText\n" +
            "$helpDescriptionText"

        val spannableString = SpannableString(descriptionText)

        // The URL end index is kept so the code search starts after the URL and title rather than
        // matching inside them.
        val urlEndIndex = descriptionText.indexOf(activationUrl, 0).let { index ->
            val endIndex = index + activationUrl.length
            spannableString.setSpan(AbsoluteSizeSpan(urlTextSize.toInt()), index, endIndex, 0)
            spannableString.setSpan(StyleSpan(Typeface.BOLD), index, endIndex, 0)
            endIndex
        }

        // Searching from urlEndIndex finds the code on its own line; an empty code matches at
        // urlEndIndex itself and gets a zero-length span.
        descriptionText.indexOf(activationInputText, urlEndIndex).let { index ->
            // A real code is shown large and bold, a status message in italics
            val endIndex = index + activationInputText.length
            if (resizeCodeText) {
                val sizePixels = context.resources.getDimensionPixelSize(R.dimen.tv_ias_step_view_activation_code_size)
                spannableString.setSpan(AbsoluteSizeSpan(sizePixels), index, endIndex, 0)
                spannableString.setSpan(StyleSpan(Typeface.BOLD), index, endIndex, 0)
            } else {
                spannableString.setSpan(StyleSpan(Typeface.ITALIC), index, endIndex, 0)
            }
        }

        // The help URL is bolded at its first occurrence, searched from the start of the text.
        descriptionText.indexOf(boldedUrl, 0).let { index ->
            val endIndex = index + boldedUrl.length
            spannableString.setSpan(StyleSpan(Typeface.BOLD), index, endIndex, 0)
        }

        // Only stored here; updateActivationCode decides whether it is shown.
        activationModeDescriptionText = spannableString
    }

    /**
     * Rebuilds the stored text on every call, but shows it only in activation mode; in password
     * mode it waits until the code button regains focus.
     */
    fun updateActivationCode(activationCode: String = "", resizeCodeText: Boolean = true) {
        updateActivationCodeDescription(activationCode, resizeCodeText)

        if (selectedMode == SignInMode.ActivationCode) {
            setDescription(activationModeDescriptionText)
        }
    }

    companion object {

        /**
         * Argument key whose value is the enum name, read back with valueOf in onCreate.
         */
        private const val SIGN_IN_MODE = "TvSignInOptionsStepFragment.signInMode"

        /**
         * The mode is passed as an argument so it survives fragment recreation.
         */
        fun newInstance(mode: SignInMode = SignInMode.ActivationCode): TvSignInOptionsStepFragment {

            val args = bundleOf(
                SIGN_IN_MODE to mode.name
            )

            return TvSignInOptionsStepFragment().apply {
                arguments = args
            }
        }
    }
}
