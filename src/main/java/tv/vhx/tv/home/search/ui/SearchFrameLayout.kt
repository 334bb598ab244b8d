/*
 * Frame layout for the search screen that can steer incoming focus to its searchBar child and
 * keeps that choice across state saves. requestFocus checks focusSearchBar first. It falls back to
 * normal FrameLayout focus handling when the flag is off or the search bar does not take focus.
 * onSaveInstanceState and onRestoreInstanceState carry the flag through the nested SavedState
 * parcel.
 */
package tv.vhx.tv.home.search.ui

import android.content.Context
import android.graphics.Rect
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import tv.vhx.R

class SearchFrameLayout : FrameLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Starts true for a fresh view; after a restore it holds the saved value, or false if the
     * restored state was not a SavedState.
     */
    var focusSearchBar = true

    override fun onSaveInstanceState(): Parcelable {
        return SavedState(super.onSaveInstanceState()).apply {
            focusSearchBar = this@SearchFrameLayout.focusSearchBar
        }
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        val savedState = state as? SavedState
        super.onRestoreInstanceState(savedState?.superState)
        focusSearchBar = savedState?.focusSearchBar ?: false
        requestLayout()
    }

    override fun requestFocus(direction: Int, previouslyFocusedRect: Rect?): Boolean {
        if (focusSearchBar) {
            val searchBar = findViewById<View?>(R.id.searchBar)
            // A missing searchBar and a refused focus request both end here without returning, so
            // control falls through to the default search below.
            searchBar?.requestFocus()
                ?.let {
                    if (it) {
                        return true
                    }
                }
        }
        return super.requestFocus(direction, previouslyFocusedRect)
    }

    class SavedState : BaseSavedState {
        var focusSearchBar = false

        constructor(superState: Parcelable?) : super(superState)

        override fun writeToParcel(outParcel: Parcel, flags: Int) {
            super.writeToParcel(outParcel, flags)
            outParcel.writeValue(focusSearchBar)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<SavedState> {
                override fun createFromParcel(inParcel: Parcel) = SavedState(inParcel)
                override fun newArray(size: Int) = arrayOfNulls<SavedState?>(size)
            }
        }

        private constructor(inParcel: Parcel) : super(inParcel) {
            // The flag was written with writeValue, so it is read back as a boxed Boolean;
            // anything else yields false.
            focusSearchBar = inParcel.readValue(ClassLoader.getSystemClassLoader()) as? Boolean ?: false
        }
    }
}
