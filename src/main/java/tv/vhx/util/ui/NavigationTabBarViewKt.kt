/*
 * Adds an index-ordered MenuItem list for MenuBuilder and the shared UNDEFINED sentinel.
 */
@file:JvmName("NavigationTabBarViewKt")

package tv.vhx.util.ui

import android.view.MenuItem
import androidx.appcompat.view.menu.MenuBuilder

/**
 * Builds a new list on each read; an empty menu gives an empty list.
 */
val MenuBuilder.menuItems: List<MenuItem>
    get() = (0 until size()).map { getItem(it) }

internal const val UNDEFINED = -1
