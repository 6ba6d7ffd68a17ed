package com.fenvalio.bookshelf.navigation

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * One entry of the drawer menu (NavigationMenu.buildNavItems): its key (BOOKSHELF, CHART, ...),
 * title and icon, and the sub-options shown under it when it unfolds.
 */
class NavItem(
    private val key: String,
    @StringRes val title: Int,
    @DrawableRes val icon: Int,
    val children: List<String> = emptyList()
) {
    fun key(): String = key
}
