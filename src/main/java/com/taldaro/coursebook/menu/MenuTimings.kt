/*
 * Duration of the menu toggle, as a Long constant.
 */
package com.taldaro.coursebook.menu

const val MENU_TOGGLE_DURATION = 240L
