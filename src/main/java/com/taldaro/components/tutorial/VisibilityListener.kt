/*
 * Callback contract for being told whether something is shown or hidden.
 */
package com.taldaro.components.tutorial

interface VisibilityListener {
    fun setVisible(isVisible: Boolean)
}
