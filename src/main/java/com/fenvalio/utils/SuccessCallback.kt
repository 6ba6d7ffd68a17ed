/*
 * A single-method callback with no arguments that signals an operation succeeded.
 */
package com.fenvalio.utils

interface SuccessCallback {
    fun onSuccess()
}
