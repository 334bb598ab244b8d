package tv.vhx.util.blur

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import eightbitlab.com.blurview.BlurAlgorithm

/**
 * A view that shows, blurred, the part of another view that lies behind it. Before each frame it
 * draws the source at a reduced scale into a bitmap, blurs it and draws it stretched back over its
 * own bounds, under an overlay colour and its children.
 */
open class CustomBlurViewImp(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private var source: ViewGroup? = null
    private var algorithm: BlurAlgorithm? = null
    private var radius: Float = 0f
    private var overlayColor: Int = Color.TRANSPARENT
    private var fixedTransformationMatrix = false

    private var blurredBitmap: Bitmap? = null
    private var isCapturing = false
    private val sourceLocation = IntArray(2)
    private val ownLocation = IntArray(2)
    private val bitmapPaint = Paint(Paint.FILTER_BITMAP_FLAG)

    /**
     * Returning true lets the frame go on.
     */
    private val preDrawListener = ViewTreeObserver.OnPreDrawListener {
        if (!isCapturing) updateBlur()
        true
    }

    init {
        // The blur is drawn in draw(), which a FrameLayout skips without a background otherwise.
        setWillNotDraw(false)
    }

    /**
     * Blurs [root] from now on. The returned settings apply to it.
     */
    fun setupWith(root: ViewGroup): Settings {
        // Only one source feeds the view; the old one stops triggering captures.
        source?.viewTreeObserver?.removeOnPreDrawListener(preDrawListener)
        source = root
        // When not attached, onAttachedToWindow adds the listener later.
        if (isAttachedToWindow) root.viewTreeObserver.addOnPreDrawListener(preDrawListener)
        return Settings()
    }

    /**
     * How the source is blurred.
     */
    inner class Settings {
        fun blurAlgorithm(blurAlgorithm: BlurAlgorithm): Settings = apply { algorithm = blurAlgorithm }

        fun blurRadius(blurRadius: Float): Settings = apply { radius = blurRadius }

        fun setOverlayColor(color: Int): Settings = apply {
            overlayColor = color
            invalidate()
        }

        /**
         * Positions are read from the screen on every capture, so a fixed or moving view is
         * blurred the same way; the setting is kept for callers that state it.
         */
        fun setHasFixedTransformationMatrix(hasFixedTransformationMatrix: Boolean): Settings =
            apply { fixedTransformationMatrix = hasFixedTransformationMatrix }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        source?.viewTreeObserver?.addOnPreDrawListener(preDrawListener)
    }

    override fun onDetachedFromWindow() {
        // The listener is removed before detaching. The bitmap is recycled and dropped, and the
        // next capture makes a new one.
        source?.viewTreeObserver?.removeOnPreDrawListener(preDrawListener)
        super.onDetachedFromWindow()
        blurredBitmap?.recycle()
        blurredBitmap = null
    }

    private fun updateBlur() {
        val root = source ?: return
        val blur = algorithm ?: return
        // Before layout there is nothing to capture.
        if (width == 0 || height == 0) return

        // For example, a 1920x1080 view gives a 240x135 bitmap. Views under 8 px still get 1 px.
        val bitmapWidth = (width / DOWNSCALE).toInt().coerceAtLeast(1)
        val bitmapHeight = (height / DOWNSCALE).toInt().coerceAtLeast(1)
        // The old bitmap is reused only at the same size; any resize allocates a new one.
        val reusable = blurredBitmap?.takeIf { it.width == bitmapWidth && it.height == bitmapHeight && !it.isRecycled }
        val bitmap = reusable ?: Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888)
        // Cleared so transparent parts of the source do not keep the last picture.
        bitmap.eraseColor(Color.TRANSPARENT)

        root.getLocationOnScreen(sourceLocation)
        getLocationOnScreen(ownLocation)
        val canvas = Canvas(bitmap)
        canvas.scale(1f / DOWNSCALE, 1f / DOWNSCALE)
        // The scale is applied first, so the shift is in full-size pixels. A source at (0,0) with
        // this view at (100,50) shifts by (-100,-50) before the 1/8 scale.
        canvas.translate((sourceLocation[0] - ownLocation[0]).toFloat(), (sourceLocation[1] - ownLocation[1]).toFloat())

        // This view is part of the source, so it must not draw itself into its own picture.
        isCapturing = true
        try {
            root.draw(canvas)
        } finally {
            isCapturing = false
        }

        // The radius is scaled with the bitmap: 16 px becomes 2 in the small picture.
        blurredBitmap = blur.blur(bitmap, radius / DOWNSCALE)
        // A frame that draws this view picks up the new picture by itself; only the first picture
        // (or one of a new size) asks for a frame, so the blur does not redraw without end.
        if (reusable == null) invalidate()
    }

    override fun draw(canvas: Canvas) {
        // During a capture nothing is drawn, children included.
        if (isCapturing) return
        blurredBitmap?.let { bitmap ->
            canvas.save()
            // Stretches the small picture back over the view, for example 240 px across a 1920 px
            // view at 8x.
            canvas.scale(width.toFloat() / bitmap.width, height.toFloat() / bitmap.height)
            canvas.drawBitmap(bitmap, 0f, 0f, bitmapPaint)
            canvas.restore()
        }
        // The overlay sits above the blur and below the children.
        canvas.drawColor(overlayColor)
        super.draw(canvas)
    }

    private companion object {
        /**
         * The source is captured at an eighth of its size: blurring hides the lost detail, and
         * the work is much smaller.
         */
        const val DOWNSCALE = 8f
    }
}
