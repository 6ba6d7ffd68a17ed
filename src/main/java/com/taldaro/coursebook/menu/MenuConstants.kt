/*
 * Duration of the menu handle transition, as an Int constant.
 */
package com.taldaro.coursebook.menu

const val MENU_HANDLE_TRANSITION_DURATION = 320
