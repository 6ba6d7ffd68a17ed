/*
 * Shared constants for the preference store name and a default region.
 */
package com.taldaro.coursebook

const val PREFERENCE_NAME = "setting"
const val DEFAULT_REGION = "JAPAN"
