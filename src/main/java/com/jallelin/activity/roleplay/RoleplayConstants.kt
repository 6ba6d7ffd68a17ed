package com.jallelin.activity.roleplay

/**
 * 롤플레이 대화 최대 길이
 */
private const val MAX_CONVERSATION_LENGTH = 5
