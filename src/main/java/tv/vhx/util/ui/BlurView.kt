/*
 * Draws a blurred copy of a source view group under a dark overlay. Blur radius, overlay color and
 * whether to adopt the parent are read once in init, falling back to resource defaults when the
 * attributes are absent. Assigning a different blurSource runs setupBlur. On attach, the parent
 * becomes the source when autoSetupWithParent is true, which is the default.
 */
package tv.vhx.util.ui

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import eightbitlab.com.blurview.RenderScriptBlur
import tv.vhx.R
import tv.vhx.util.blur.CustomBlurViewImp

class BlurView(context: Context, attrs: AttributeSet?) : CustomBlurViewImp(context, attrs) {
    var blurSource: ViewGroup? = null
        set(value) {
            // The equality guard keeps repeated attaches to the same parent from configuring the
            // blur again.
            if (field != value) {
                field = value
                setupBlur()
            }
        }

    private val blurRadius: Float
    private val overlayColor: Int
    private val autoSetupWithParent: Boolean

    init {
        val defaultRadius = resources.getDimension(R.dimen.default_blur_radius)
        val defaultOverlayColor = ContextCompat.getColor(context, R.color.black_60)

        if (attrs != null) {
            val styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.BlurView, 0, 0)
            blurRadius = styledAttributes.getDimension(R.styleable.BlurView_blurRadius, defaultRadius)
            overlayColor = styledAttributes.getColor(R.styleable.BlurView_overlayColor, defaultOverlayColor)
            autoSetupWithParent = styledAttributes.getBoolean(R.styleable.BlurView_autoSetupWithParent, true)
            // The TypedArray is recycled only after all three values have been read from it.
            styledAttributes.recycle()
        } else {
            blurRadius = defaultRadius
            overlayColor = defaultOverlayColor
            autoSetupWithParent = true
        }
    }

    private fun setupBlur() {
        var source = blurSource
        if (source != null) {
            // In the layout editor preview the source is dropped, so no RenderScript blur is
            // created there.
            if (isInEditMode) {
                source = null
            }

            if (source != null) {
                // The radius and overlay color come from the values fixed in init, so later
                // changes to them need a new setup call.
                setupWith(source)
                        .blurAlgorithm(RenderScriptBlur(context))
                        .blurRadius(blurRadius)
                        .setOverlayColor(overlayColor)
                        .setHasFixedTransformationMatrix(true)
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (autoSetupWithParent) {
            // A parent that is not a ViewGroup yields null. The setter still accepts that change,
            // and setupBlur then does nothing.
            blurSource = parent as? ViewGroup
        }
    }
}
