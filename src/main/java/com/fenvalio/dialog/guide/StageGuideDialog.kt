/*
 * Shows a modal guide for a stage with a cover image loaded from a file path, a title, a
 * description, an optional notice and start buttons, all filled once in the constructor from
 * GuideContents. When startOverLabel is non-empty, the continue and start-over pair replaces the
 * single default button. Callers then attach actions through the setters, which forward the
 * clicked view's id to a DialogInterface.OnClickListener.
 */
package com.fenvalio.dialog.guide

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.fenvezo.wrapper.Baskia
import com.taldaro.components.button.SpindleButton
import com.taldaro.orc.R
import java.io.File

abstract class StageGuideDialog(context: Context, bookCover: String, guideContents: GuideContents) : Dialog(context, R.style.StageGuideDialog) {

    /**
     * Lazy so the lookup runs on first use, after setContentView in init; a plain initializer
     * would run before init and find no content view. requireViewById throws if the id is absent.
     */
    private val stageStartFromBeginning by lazy { requireViewById<SpindleButton>(R.id.stage_start_from_beginning) }
    private val stageStartContinue by lazy { requireViewById<SpindleButton>(R.id.stage_start_continue) }
    private val stageClose by lazy { requireViewById<ImageView>(R.id.stage_close) }
    private val stageStartDefault by lazy { requireViewById<SpindleButton>(R.id.stage_start_default) }

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_stage_guide)
        // Touches outside do not dismiss the dialog, but the back key still can, since cancelable
        // keeps its default.
        setCanceledOnTouchOutside(false)
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val stageCover = requireViewById<ImageView>(R.id.stage_cover)
        val stageTitle = requireViewById<TextView>(R.id.stage_title)
        val stageDescription = requireViewById<TextView>(R.id.stage_description)
        val stageNotice = requireViewById<TextView>(R.id.stage_notice)

        stageTitle.text = guideContents.title
        stageDescription.text = guideContents.description

        // The notice is shown only for a non-null note; otherwise it keeps the visibility set in
        // the layout.
        guideContents.note?.let {
            stageNotice.apply {
                text = it
                visibility = View.VISIBLE
            }
        }

        stageStartContinue.text = guideContents.continueLabel

        // With a start-over label, the two-button selection replaces the single default button
        if (!TextUtils.isEmpty(guideContents.startOverLabel)) {
            stageStartFromBeginning.text = guideContents.startOverLabel
            val stageSelectContainer = requireViewById<LinearLayout>(R.id.stage_select_container)
            stageSelectContainer.visibility = View.VISIBLE
            stageStartDefault.visibility = View.GONE
        }

        Baskia.loadFile(context, stageCover, File(bookCover))
    }

    /**
     * Passes the view id as the which argument; with a null listener the click does nothing.
     */
    private fun dispatchClick(id: Int, listener: DialogInterface.OnClickListener?) {
        listener?.onClick(this, id)
    }

    /**
     * Each setter replaces any earlier handler on its button, and the dialog stays open unless the
     * listener dismisses it.
     */
    fun setStageStartFromBeginningListener(listener: DialogInterface.OnClickListener?) {
        stageStartFromBeginning.setOnClickListener {
            dispatchClick(it.id, listener)
        }
    }

    fun setStageStartContinueListener(listener: DialogInterface.OnClickListener?) {
        stageStartContinue.setOnClickListener {
            dispatchClick(it.id, listener)
        }
    }

    fun setStageStartDefaultListener(listener: DialogInterface.OnClickListener?) {
        stageStartDefault.setOnClickListener {
            dispatchClick(it.id, listener)
        }
    }

    fun setStageCloseListener(listener: DialogInterface.OnClickListener?) {
        stageClose.setOnClickListener {
            dispatchClick(it.id, listener)
        }
    }
}
