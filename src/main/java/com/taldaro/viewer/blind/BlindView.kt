package com.taldaro.viewer.blind

import android.content.Context
import android.graphics.Color
import android.view.View
import androidx.core.content.ContextCompat
import com.taldaro.orc.R

/**
 * One "blind" box over a blur area of a page (BlurLayer). While blurred it covers the area with a
 * solid box; otherwise it stays transparent, so the area shows and can still be tapped.
 */
class BlindView(context: Context, blurred: Boolean) : View(context) {
    init {
        setBackgroundColor(
            if (blurred) ContextCompat.getColor(context, R.color.viewer_blind) else Color.TRANSPARENT
        )
    }
}
