/*
 * Marks Int values that must be one of the toast type codes, kept at runtime.
 */
package com.taldaro.components.toast

import androidx.annotation.IntDef

@Retention(AnnotationRetention.RUNTIME)
@IntDef(TYPE_NEUTRAL, TYPE_INFO, TYPE_SUCCESS, TYPE_ERROR)
annotation class ToastTypeDef
