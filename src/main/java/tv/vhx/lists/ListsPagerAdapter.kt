/*
 * Backs a ViewPager2 whose pages are chosen from a mutable list of tabs rather than from
 * positions. My List and Offline are always present at first, and Purchases can be added or
 * removed at runtime. Each change notifies the pager with the affected index. Foreground and
 * background events reach a page's live fragment by looking it up through the child fragment
 * manager.
 */
package tv.vhx.lists

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import tv.vhx.BaseFragment
import tv.vhx.R
import tv.vhx.VHXApplication
import tv.vhx.api.analytics.Screen
import tv.vhx.api.analytics.bigpicture.VxSection
import tv.vhx.lists.mylist.MyListFragment
import tv.vhx.lists.offline.OfflineListFragment
import tv.vhx.lists.tvod.PurchaseListFragment

class ListsPagerAdapter(private val fragment: Fragment) : FragmentStateAdapter(fragment) {

    /**
     * Each tab carries its title string resource, analytics screen and section.
     */
    enum class Tab(val title: Int, val screen: Screen, val section: VxSection) {
        MY_LIST(R.string.general_section_my_list_text, Screen.MY_LIST, VxSection.MyList),
        OFFLINE(R.string.library_tabs_offline_title_text, Screen.OFFLINE_VIDEOS, VxSection.Offline),
        PURCHASES(R.string.library_tabs_purchases_title_text, Screen.PURCHASES, VxSection.Purchased);
    }

    /**
     * Order defines page positions: with [MY_LIST, OFFLINE], add(PURCHASES) puts Purchases at
     * position 2.
     */
    private val tabs = mutableListOf(Tab.MY_LIST, Tab.OFFLINE)

    override fun getItemCount(): Int {
        return tabs.size
    }

    override fun createFragment(position: Int): Fragment {
        // A new fragment is built per request, and the pager owns and restores its instances.
        return when (tabs[position]) {
            Tab.MY_LIST -> MyListFragment()
            Tab.OFFLINE -> OfflineListFragment()
            Tab.PURCHASES -> PurchaseListFragment()
        }
    }

    fun getPageTitle(position: Int): String {
        return VHXApplication.getString(tabs[position].title)
    }

    fun indexOf(tab: Tab): Int {
        // Returns -1 when the tab is not currently shown.
        return tabs.indexOf(tab)
    }

    fun getTabAt(index: Int): Tab? {
        return tabs.getOrNull(index)
    }

    fun add(tab: Tab) {
        // Adding an existing tab is a no-op, so each tab appears at most once.
        if (tabs.contains(tab)) return

        tabs.add(tab)
        // After appending, itemCount - 1 is the new tab's index, for example 2 when the list grows
        // from two tabs to three.
        notifyItemInserted(itemCount - 1)
    }

    fun remove(tab: Tab) {
        val index = tabs.indexOf(tab)

        // Removing an absent tab does nothing, so there is no notification with an invalid index.
        if (index == -1) return

        tabs.removeAt(index)
        notifyItemRemoved(index)
    }

    /**
     * Does nothing if no BaseFragment is attached for that page yet.
     */
    fun notifyEnteredOnForeground(position: Int) {
        fragmentAt(position)?.onEnteredForeground()
    }

    fun notifyEnteredOnBackground(position: Int) {
        fragmentAt(position)?.onEnteredBackground()
    }

    /**
     * The live fragment of a page, found under the tag the pager gives it, so a fragment the pager
     * restored after recreation is found too.
     */
    private fun fragmentAt(position: Int): BaseFragment? =
        fragment.childFragmentManager.findFragmentByTag("f${getItemId(position)}") as? BaseFragment
}
