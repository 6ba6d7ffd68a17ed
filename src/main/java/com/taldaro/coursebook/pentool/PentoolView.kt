package com.taldaro.coursebook.pentool

import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import app.resources3.DimensionUtils
import com.fenvezo.wrapper.EventBusHolder
import com.taldaro.coursebook.R
import com.taldaro.viewer.view.DrawingOverlayView
import dialog.CustomDialog
import events.DrawingEvents

/**
 * The coursebook pen: draws on the page canvases handed over by the book container and shows a
 * palette (the colours of PenPaletteKt, the eraser last), the four thickness steps of
 * PenThickness, undo, redo, clear and close. The chosen pen and thickness are kept by
 * DrawingOverlayView's preferences.
 */
class PentoolView(context: Context, attrs: AttributeSet?) : DrawingOverlayView(context, attrs) {

    private val palette: LinearLayout
    private val thicknessRow: LinearLayout
    private val undoButton: ImageButton
    private val redoButton: ImageButton

    private val colors = intArrayOf(
        PALETTE_COLOR_RED, PALLETE_COLOR_ORANGE, PALLETE_COLOR_YELLOW, PALLETE_COLOR_GREEN,
        PALLETE_COLOR_SKYBLUE, PALLETE_COLOR_NAVY, PALLETE_COLOR_BLACK, PALLETE_COLOR_GRAY,
        PALLETE_COLOR_WHITE, PALLETE_COLOR_BROWN, PALLETE_COLOR_PINK, PALLETE_COLOR_PURPLE,
        PALLETE_ERASER
    )

    private val thicknesses = intArrayOf(THICKNESS_10, THICKNESS_20, THICKNESS_30, THICKNESS_40)

    init {
        LayoutInflater.from(context).inflate(R.layout.coursebook_pentool_view, this, true)
        palette = findViewById<LinearLayout>(R.id.pentool_palette)!!
        thicknessRow = findViewById<LinearLayout>(R.id.pentool_thickness)!!
        undoButton = findViewById<ImageButton>(R.id.pentool_undo)!!
        redoButton = findViewById<ImageButton>(R.id.pentool_redo)!!
        // The canvases report only new strokes (onUndoRedoStateChanged), so the buttons are set here
        // after an undo or redo.
        undoButton.setOnClickListener { undo(); onUndoRedoStateChanged(canUndo(), canRedo()) }
        redoButton.setOnClickListener { redo(); onUndoRedoStateChanged(canUndo(), canRedo()) }
        findViewById<View>(R.id.pentool_trash)!!.setOnClickListener { showClearDialog() }
        findViewById<View>(R.id.pentool_close)!!.setOnClickListener { hide() }
        colors.forEach { color -> palette.addView(swatch(color, SWATCH_DP) { selectColor(color) }) }
        thicknesses.forEach { step ->
            thicknessRow.addView(swatch(PALLETE_COLOR_GRAY, SWATCH_DP / 2 + step / 2) { selectThickness(step.toFloat()) })
        }
        markSelected()
        onUndoRedoStateChanged(false, false)
        visibility = View.GONE
    }

    private fun swatch(color: Int, sizeDp: Int, onClick: () -> Unit): View {
        val size = DimensionUtils.dpToPx(context, sizeDp)
        val margin = DimensionUtils.dpToPx(context, 4)
        return View(context).apply {
            // The eraser has no alpha bits: it is drawn as an outlined white circle.
            background = GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                setColor(if (color == PALLETE_ERASER) PALLETE_COLOR_WHITE else color)
                setStroke(margin / 2, PALLETE_COLOR_GRAY)
            }
            layoutParams = LinearLayout.LayoutParams(size, size).apply { setMargins(margin, margin, margin, margin) }
            setOnClickListener { onClick() }
        }
    }

    private fun selectColor(color: Int) {
        setPen(color)
        markSelected()
    }

    private fun selectThickness(thickness: Float) {
        setThickness(thickness)
        markSelected()
    }

    /** Marks the swatch of the saved pen colour and thickness as selected. */
    private fun markSelected() {
        val pen = getLastPen()
        colors.forEachIndexed { i, color -> palette.getChildAt(i).isSelected = color == pen }
        val thickness = getLastThickness()
        thicknesses.forEachIndexed { i, step -> thicknessRow.getChildAt(i).isSelected = step.toFloat() == thickness }
    }

    private fun showClearDialog() {
        // The dialog appears only when there is something to clear.
        if (hasUndoableCanvas()) {
            val clearDialog = CustomDialog(context, R.string.pen_clear_message)
            clearDialog.setPositiveButton(R.string.pen_clear_confirm) { dialog: DialogInterface, _: Int ->
                trashAllCanvases()
                dialog.dismiss()
            }
            clearDialog.setNegativeButton(R.string.pen_clear_cancel) { dialog: DialogInterface, _: Int -> dialog.dismiss() }
            clearDialog.show()
        }
    }

    fun isPanelVisible(): Boolean = visibility == View.VISIBLE

    /** Shows the pen and starts drawing: the pages hand over their canvases (setupCanvasGroup). */
    fun show() {
        visibility = View.VISIBLE
        EventBusHolder.post(DrawingEvents.DrawingStarted(this))
    }

    /** Hides the pen; an open drawing session saves its pages, then gives the canvases back. */
    fun hide() {
        if (visibility == View.VISIBLE) PageSaveTask().execute()
        visibility = View.GONE
    }

    override fun onPageSaveFinished() {
        EventBusHolder.post(DrawingEvents.DrawingCompleted(this))
    }

    /** Takes the canvas of a page group and applies the saved pen to it. */
    override fun setupCanvasGroup(group: ViewGroup) {
        addCanvasGroup(group, this)
        setPen(getLastPen())
        setThickness(getLastThickness())
    }

    override fun bindPageView(view: View, spreadIndex: Int) {
        setAligner(view)
    }

    override fun onDrawingsTrashed() {
        onUndoRedoStateChanged(false, false)
    }

    override fun onUndoRedoStateChanged(isUndoable: Boolean, isRedoable: Boolean) {
        undoButton.isEnabled = isUndoable
        undoButton.alpha = if (isUndoable) 1f else DISABLED_ALPHA
        redoButton.isEnabled = isRedoable
        redoButton.alpha = if (isRedoable) 1f else DISABLED_ALPHA
    }

    private companion object {
        const val SWATCH_DP = 32
        const val DISABLED_ALPHA = 0.4f
    }
}
