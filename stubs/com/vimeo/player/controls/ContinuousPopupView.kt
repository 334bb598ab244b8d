// Stand-in for the vendor player SDK's com.vimeo.player.controls.ContinuousPopupView, written from
// the app's PlayerView.
package com.vimeo.player.controls

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

/**
 * The card that announces the next video during continuous play: a thumbnail, a title, a
 * description and a button to dismiss it. Its views are built in code, so it needs no layout.
 */
class ContinuousPopupView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    val thumbnailImageView = ImageView(context).apply {
        scaleType = ImageView.ScaleType.CENTER_CROP
    }

    private val titleTextView = TextView(context)

    val descriptionTextView = TextView(context)

    val dismissButton: View = ImageButton(context).apply {
        setImageResource(android.R.drawable.ic_menu_close_clear_cancel)
        contentDescription = "Dismiss"
    }

    private var onDismissListener: (() -> Unit)? = null

    var title: CharSequence?
        get() = titleTextView.text
        set(value) {
            titleTextView.text = value
        }

    var description: CharSequence?
        get() = descriptionTextView.text
        set(value) {
            descriptionTextView.text = value
        }

    init {
        val density = resources.displayMetrics.density
        val texts = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(titleTextView)
            addView(descriptionTextView)
        }
        addView(LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            addView(thumbnailImageView, LinearLayout.LayoutParams((160 * density).toInt(), (90 * density).toInt()))
            addView(texts, LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
            addView(dismissButton)
        })
        dismissButton.setOnClickListener { onDismissListener?.invoke() }
    }

    /**
     * Runs [listener] when the dismiss button is pressed; the view itself stays as it is, since its
     * owner decides whether to hide it.
     */
    fun setOnDismissListener(listener: () -> Unit) {
        onDismissListener = listener
    }
}
