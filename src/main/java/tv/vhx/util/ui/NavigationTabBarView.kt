/*
 * Builds a horizontal tab bar from a menu resource. Styled attributes choose the menu, the item
 * and separator layouts, and the colours. setupMenu then inflates the menu into a MenuBuilder,
 * wraps each item in a NavigationTabBarItem and can add a separator view between neighbours. Taps
 * go through onMenuSelected, which marks only the matching item as selected and then calls
 * onNavigationTabSelected. selectMenuItem changes the selection without calling it. All lookups
 * match MenuItem.itemId against tabBarItems, which keeps menu order and is filled once during
 * construction.
 */
package tv.vhx.util.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.view.menu.MenuBuilder
import tv.vhx.R
import tv.vhx.VHXApplication
import tv.vhx.extension.setMargins
import tv.vhx.util.Branded
import tv.vhx.util.Device
import tv.vhx.util.ui.theme.ThemeManager

class NavigationTabBarView : LinearLayout {

    /**
     * Kept in menu order, so index i is the NavigationTabBarItem for the i-th menu item.
     */
    private val tabBarItems = mutableListOf<NavigationTabBarItem>()
    private var accentColor: Int? = null
    private var menuResourceId = UNDEFINED
    private var itemLayout = R.layout.navigation_tab_bar_item_layout
    private var menuTextColor: Int? = null
    private var menuTintColor: Int? = null
    private var separatorLayout = UNDEFINED
    /**
     * The separator at index i sits between tab items i and i+1, so three items give two
     * separators when a separator layout is set.
     */
    private val separators = mutableListOf<View>()

    /**
     * Assigned by setupMenu during construction, so it can be read as soon as any constructor
     * returns.
     */
    lateinit var menu: MenuBuilder
        private set

    var onNavigationTabSelected: ((MenuItem) -> Unit)? = null

    /**
     * Without attributes, the field defaults stay as declared and all three colours stay null.
     */
    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView(attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        initView(attrs)
    }

    private fun initView(attrs: AttributeSet? = null) {
        attrs?.let {
            // The defaults passed to getResourceId are the current field values, so an omitted
            // layout attribute keeps the default declared above.
            context.obtainStyledAttributes(it, R.styleable.NavigationTabBarView, 0, 0).apply {
                menuResourceId = getResourceId(R.styleable.NavigationTabBarView_tab_bar_menu, menuResourceId)
                itemLayout = getResourceId(R.styleable.NavigationTabBarView_tab_bar_item_layout, itemLayout)
                separatorLayout = getResourceId(R.styleable.NavigationTabBarView_tab_bar_separator_layout, separatorLayout)
                accentColor = getColor(R.styleable.NavigationTabBarView_tab_bar_accent_color, UNDEFINED)
                menuTintColor = getColor(R.styleable.NavigationTabBarView_tab_bar_menu_item_icon_tint, UNDEFINED)
                menuTextColor = getColor(R.styleable.NavigationTabBarView_tab_bar_menu_item_text_color, UNDEFINED)

                // Unspecified colors come back as UNDEFINED - the accent color is left unset, tint and text
                // colors fall back to the text color for the tab bar background
                if (accentColor == UNDEFINED) {
                    accentColor = null
                }

                if (menuTintColor == UNDEFINED) {
                    menuTintColor = ThemeManager.getTextColor(ThemeManager.getAttributeColor(context, R.attr.tabBarBackgroundColor))
                }

                if (menuTextColor == UNDEFINED) {
                    menuTextColor = ThemeManager.getTextColor(ThemeManager.getAttributeColor(context, R.attr.tabBarBackgroundColor))
                }

                recycle()
            }
        }

        // The branded colour may be null, and then the view keeps whatever background it already
        // has.
        val backgroundColor = if (VHXApplication.preferences.useLightTheme) Branded.lightTabBarColor else Branded.darkTabBarColor
        backgroundColor?.let { setBackgroundColor(it) }

        // Runs last so that the menu and item views get the resource ids and colours read above.
        setupMenu()
    }

    private fun setupMenu() {
        menu = MenuBuilder(context)
        MenuInflater(context).inflate(menuResourceId, menu)

        val layoutInflater = LayoutInflater.from(context)
        val hideLabels = Branded.disableMenuLabels
        menu.menuItems.forEach { menuItem ->
            if (tabBarItems.isNotEmpty() && separatorLayout > 0) {
                val separatorView = layoutInflater.inflate(separatorLayout, this, false).apply {
                    setBackgroundColor(ThemeManager.getDividerColor(ThemeManager.getAttributeColor(context, R.attr.tabBarBackgroundColor)))
                }
                addView(separatorView)
                separators.add(separatorView)
            }
            val navigationTabBarItem = NavigationTabBarItem(this, menuItem, itemLayout, accentColor, menuTintColor, menuTextColor).apply {
                view.setOnClickListener {
                    // On mobile the tab stops being clickable for 400 ms after a tap, so a quick
                    // double tap selects only once.
                    if (Device.isMobile) {
                        view.isClickable = false
                        view.postDelayed({
                            view.isClickable = true
                        }, 400)
                    }
                    onMenuSelected(menuItem)
                }
                // With labels disabled, the title view is removed from layout and the item's top
                // margin is set to 0.
                if (hideLabels) {
                    view.findViewById<View>(R.id.title).visibility = View.GONE
                    view.setMargins(top = 0)
                }
            }

            tabBarItems.add(navigationTabBarItem)
        }
    }

    private fun findAttachedSeparator(menuItemId: Int): View? {
        val index = tabBarItems.indexOfFirst { it.menuItem.itemId == menuItemId }
        return when {
            index == 0 -> separators[0]
            index > 0 -> separators[index - 1]
            else -> null
        }
    }

    /**
     * Updates selection before the callback, so the listener already sees the new selected state.
     */
    internal fun onMenuSelected(menuItem: MenuItem) {
        tabBarItems.forEach { it.isSelected = it.menuItem.itemId == menuItem.itemId }
        onNavigationTabSelected?.invoke(menuItem)
    }

    /**
     * Changes only the highlight and never calls onNavigationTabSelected; an id that matches no
     * item leaves every tab unselected.
     */
    fun selectMenuItem(menuItemId: Int) {
        tabBarItems.forEach { it.isSelected = it.menuItem.itemId == menuItemId }
    }

    fun setNotificationBadgeVisibility(menuItemId: Int, visible: Boolean) {
        // An id that matches no tab is ignored.
        val navigationTabBarItem = tabBarItems.firstOrNull { it.menuItem.itemId == menuItemId } ?: return

        if (visible) {
            navigationTabBarItem.notificationBadge.animate()
                .alpha(1f)
                .setDuration(300)
                .withStartAction {
                    // Made visible when the animation starts, so the 300 ms fade toward full alpha
                    // can be seen.
                    navigationTabBarItem.notificationBadge.visibility = View.VISIBLE
                }
                .withEndAction { }
                .start()
        } else {
            navigationTabBarItem.notificationBadge.animate()
                .alpha(0f)
                .setDuration(300)
                .withEndAction {
                    // Set to INVISIBLE only after the fade ends, so the badge keeps its layout
                    // space.
                    navigationTabBarItem.notificationBadge.visibility = View.INVISIBLE
                }
                .start()
        }
    }
}
