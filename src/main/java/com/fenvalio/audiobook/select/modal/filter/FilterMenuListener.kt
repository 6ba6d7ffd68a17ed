/*
 * Callback that receives a chosen anchor view.
 */
package com.fenvalio.audiobook.select.modal.filter

import android.view.View

interface FilterMenuListener {
    fun onAnchorSelected(anchor: View)
}
