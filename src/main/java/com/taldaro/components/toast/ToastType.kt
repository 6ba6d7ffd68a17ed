/*
 * Integer codes for the four toast types, used as ToastTypeDef's allowed values.
 */
package com.taldaro.components.toast

const val TYPE_NEUTRAL = 0x01
const val TYPE_INFO    = 0x02
const val TYPE_SUCCESS = 0x03
const val TYPE_ERROR   = 0x04
