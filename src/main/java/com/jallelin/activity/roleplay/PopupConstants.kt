package com.jallelin.activity.roleplay

/**
 * 팝업 최대 너비
 */
private const val MAX_POPUP_WIDTH = 295
