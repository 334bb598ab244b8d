package tv.vhx.lists

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import tv.vhx.BaseFragment
import tv.vhx.R
import tv.vhx.VHXApplication
import tv.vhx.api.analytics.Screen

/**
 * The library tab: My List, Offline and, once the user has bought something, Purchases, as pages
 * under their tabs ([ListsPagerAdapter]). The page left and the page shown are told they went to
 * the background and foreground.
 */
class ListsFragment : BaseFragment() {

    override val screen: Screen = Screen.LIBRARY

    private var pagerAdapter: ListsPagerAdapter? = null
    /**
     * Index of the page last told it came to the foreground. It starts at 0, the first page shown.
     */
    private var currentPage = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflate(inflater, R.layout.fragment_lists, container)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Stored before updatePurchasesTab, which reaches the adapter only through this field.
        val adapter = ListsPagerAdapter(this).also { pagerAdapter = it }
        // The Purchases tab is settled before the adapter is attached, so the first layout already
        // has the right number of tabs.
        updatePurchasesTab()
        val pager = view.findViewById<ViewPager2>(R.id.lists_pager)
        pager.adapter = adapter
        // Every page's fragment exists before its page is selected, so the foreground notice of a
        // first visit reaches it (Purchases deletes the expired ones then).
        pager.offscreenPageLimit = ListsPagerAdapter.Tab.values().size - 1
        TabLayoutMediator(view.findViewById<TabLayout>(R.id.lists_tabs), pager) { tab, position ->
            tab.text = adapter.getPageTitle(position)
        }.attach()
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // The check keeps a re-selected page from being sent to the background and
                // straight back to the foreground.
                if (position != currentPage) {
                    adapter.notifyEnteredOnBackground(currentPage)
                    currentPage = position
                    adapter.notifyEnteredOnForeground(position)
                }
            }
        })
    }

    override fun onEnteredForeground() {
        super.onEnteredForeground()
        // Rechecked on every return because the user may have unlocked a purchase while the tab
        // was away.
        updatePurchasesTab()
        pagerAdapter?.notifyEnteredOnForeground(currentPage)
    }

    override fun onEnteredBackground() {
        super.onEnteredBackground()
        pagerAdapter?.notifyEnteredOnBackground(currentPage)
    }

    private fun updatePurchasesTab() {
        if (VHXApplication.preferences.hasUnlockedTvods()) {
            pagerAdapter?.add(ListsPagerAdapter.Tab.PURCHASES)
        } else {
            pagerAdapter?.remove(ListsPagerAdapter.Tab.PURCHASES)
        }
    }

    override fun onDestroyView() {
        // Released with the view. The null-safe calls elsewhere then do nothing until a new view
        // makes a new adapter.
        pagerAdapter = null
        super.onDestroyView()
    }

    override fun onBackPressed(): Boolean = false
}
