/*
 * Name qualifiers that tell apart the injected Retrofit instances.
 */
package com.jallelin.service

const val LAURA_SECURITY = "LauraSecurity"
const val LAURA_ACTIVITY_API = "LauraActivityAPI"
const val LAURA_CHAT_RECORD_API = "LauraChatRecordAPI"
