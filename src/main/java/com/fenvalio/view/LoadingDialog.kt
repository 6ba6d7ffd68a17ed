package com.fenvalio.view

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar

/** A spinner over the screen while work runs; callers show and dismiss it. */
class LoadingDialog(context: Context) : Dialog(context) {

    /** When true the dialog keeps the system bars hidden, for full-screen callers such as the viewer. */
    private var hideSystemBars = false

    constructor(context: Context, hideSystemBars: Boolean) : this(context) {
        this.hideSystemBars = hideSystemBars
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        if (hideSystemBars) {
            window?.decorView?.systemUiVisibility = (View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
        }
        setContentView(ProgressBar(context))
    }
}
