/*
 * Holds the string keys and numeric codes for navigation entries and builds the ordered list of
 * NavItems, adding the assignment entry only for LMS accounts.
 */
package com.fenvalio.bookshelf.navigation

import android.content.Context
import com.fenvalio.rest.response.dao.User
import com.taldaro.orc.R

object NavigationMenu {
    const val BOOKSHELF = "BOOKSHELF"
    const val CHART = "CHART"
    const val AUDIOBOOK = "AudioBook"
    const val WORD = "WORD"
    const val ASSIGNMENT = "ASSIGNMENT"
    /**
     * Private because only buildNavItems uses it, for the one item that carries a list of
     * sub-options.
     */
    private const val PROGRESS = "PROGRESS"
    const val ALARM = "ALARM"
    const val REDEEM = "REDEEM"
    const val INFO = "INFO"

    const val MEDAL = 0
    const val CERTIFICATE = 1
    const val ATTENDANCE = 2

    private fun loadProgressOptions(context: Context): List<String> {
        // The options keep the order of the progress_options string array resource.
        return context.resources.getStringArray(R.array.progress_options).toList()
    }

    fun buildNavItems(context: Context): List<NavItem> {
        var navItems: List<NavItem> = listOf(
            NavItem(BOOKSHELF, R.string.header_button_library, R.drawable.ic_bookshelf_on),
            NavItem(AUDIOBOOK, R.string.button_audiobook, R.drawable.ic_nav_audiobook),
            NavItem(CHART, R.string.header_button_chart, R.drawable.ic_nav_charts),
            NavItem(WORD, R.string.app_button_vocabulary, R.drawable.ic_nav_vocabulary),
            NavItem(PROGRESS, R.string.app_button_myprogress_short, R.drawable.ic_nav_progress, loadProgressOptions(context)),
            NavItem(ALARM, R.string.library_text_noti, R.drawable.ic_nav_notification),
            NavItem(REDEEM, R.string.header_button_code, R.drawable.ic_nav_redeem),
            NavItem(INFO, R.string.app_button_help, R.drawable.ic_nav_info)
        )

        // 숙제 탭 추가 - LMS 계정일 때에만
        if (User.get(context).isLMSAccount()) {
            // listOf gives a read-only list, so it is copied before inserting; index 3 puts
            // ASSIGNMENT after CHART and before WORD, giving 9 items instead of 8.
            navItems = navItems.toMutableList().also {
                it.add(3, NavItem(ASSIGNMENT, R.string.app_button_assignments, R.drawable.ic_nav_assignment))
            }
        }

        return navItems
    }

}
