/*
 * Integer view-type codes for chat list rows, grouped by hundreds: messages, analysis states,
 * footer.
 */
package com.jallelin.component.chat

// Chat messages
const val VIEW_TYPE_USER_TEXT_MESSAGE = 100
const val VIEW_TYPE_LAURA_TEXT_MESSAGE = 101
const val VIEW_TYPE_LAURA_IMAGE_MESSAGE = 102
const val VIEW_TYPE_LAURA_IMAGE_WITH_ACTION = 103

// Analysis state
const val VIEW_TYPE_VOICE_ANALYSING = 200
const val VIEW_TYPE_WAITING_ANSWER = 201

// Footer placeholder
const val VIEW_TYPE_FOOTER_PLACEHOLDER = 300
