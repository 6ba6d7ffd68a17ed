/*
 * Sets the enabled state on a view and, for a ViewGroup, on every descendant, depth-first.
 */
package com.fenvalio.util

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children

fun View.setEnabledRecursive(enabled: Boolean) {
    setEnabled(enabled)
    if (this is ViewGroup) {
        children.forEach {
            it.setEnabledRecursive(enabled)
        }
    }
}
