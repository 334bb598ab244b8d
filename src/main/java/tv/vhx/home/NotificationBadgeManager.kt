/*
 * Caches one BehaviorSubject per home tab, keyed by the tab's name, so each observer receives the
 * badge state. A subject is created lazily on first observation and is seeded from preferences.
 * Updates write to preferences first and then emit only to a subject that already exists, so a
 * later subscriber still starts from the stored value.
 */
package tv.vhx.home

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

import java.util.HashMap

import tv.vhx.VHXApplication

/**
 * Keeps track of the state of our notification badge(s).
 */
object NotificationBadgeManager {

    private val subjects = HashMap<String, BehaviorSubject<Boolean>>()

    fun updateShowBadgeForLibrary(show: Boolean) {
        updateShowBadgeForTab(HomeTabBarFragment.HomeTabBarItem.LISTS, show)
    }

    private fun updateShowBadgeForTab(tab: HomeTabBarFragment.HomeTabBarItem, showBadge: Boolean) {
        VHXApplication.preferences.setShowBadgeForTab(tab.name, showBadge)
        subjects[tab.name]?.onNext(showBadge)
    }

    fun getBadgeObservable(homeTabBarItem: HomeTabBarFragment.HomeTabBarItem): Observable<Boolean> {
        if (!subjects.containsKey(homeTabBarItem.name))
            // BehaviorSubject replays its latest value, so each new subscriber immediately gets
            // the current badge state.
            subjects[homeTabBarItem.name] = BehaviorSubject.createDefault(VHXApplication.preferences.getShowBadgeForTab(homeTabBarItem.name))

        return subjects[homeTabBarItem.name]!!
    }
}
