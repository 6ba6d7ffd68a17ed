package com.fenvalio.dialog.guide

import android.content.Context
import com.taldaro.orc.R

/**
 * The texts a stage guide dialog shows, read from the resources of [context]. A guide without a
 * start-over label shows only the single default button; a null note leaves the notice hidden.
 */
open class GuideContents(context: Context) {
    open val title: String = context.getString(R.string.stage_guide_title)
    open val description: String = context.getString(R.string.stage_guide_description)
    open val note: String? = null
    open val continueLabel: String = context.getString(R.string.stage_guide_continue)
    open val startOverLabel: String? = null
}
