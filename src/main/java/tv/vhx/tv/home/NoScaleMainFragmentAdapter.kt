package tv.vhx.tv.home

import androidx.fragment.app.Fragment
import androidx.leanback.app.BrowseSupportFragment

/**
 * Main fragment adapter for a page of the TV home that keeps its full size while the headers
 * are open, instead of being scaled down like a rows page.
 */
class NoScaleMainFragmentAdapter<T : Fragment>(fragment: T) : BrowseSupportFragment.MainFragmentAdapter<T>(fragment) {

    /**
     * Leanback asks this when the headers open or close.
     */
    override fun isScalingEnabled(): Boolean = false
}
