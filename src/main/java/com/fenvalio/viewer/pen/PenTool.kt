/*
 * Runs a drawing overlay whose menu has three states: closed, open (a close button plus a palette
 * of color, thickness and trash buttons), and collapsed (the palette tucked behind a small opener
 * button). Menu button clicks and page pen events go through setMenuStatus, which animates out of
 * the current state and only then records the new one, so each transition method reads menuStatus
 * as the state being left. updateLayout derives every resting and open coordinate from the view's
 * bounds. Opening and closing post drawing events on the shared bus, and this view's own
 * subscribers receive them while it is attached.
 */
package com.fenvalio.viewer.pen

import android.content.Context
import android.content.DialogInterface
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import com.fenvezo.widget.SizeAnimUtils
import com.fenvezo.wrapper.EventBusHolder
import com.taldaro.orc.R
import com.taldaro.viewer.PageLayout
import com.taldaro.viewer.ViewerConfig
import com.taldaro.viewer.view.DrawingOverlayView
import com.squareup.otto.Subscribe
import device.DeviceUtils
import dialog.CustomDialog
import app.coreutils2.SystemUiUtils.NavigationBarHelper
import events.DrawingEvents
import app.coreutils.FileOps
import app.event.LayerEvents

/** Pen tool: draws on the page and lets the user pick color/thickness or clear the page. */
class PenTool(context: Context?, attrs: AttributeSet?) :
    DrawingOverlayView(context, attrs), View.OnClickListener {
    /**
     * Bound in onFinishInflate, so every method that touches these needs inflation to have
     * finished first.
     */
    private lateinit var penClose: ImageButton
    private lateinit var paletteOpener: ImageButton
    private lateinit var palette: View

    /**
     * Currently highlighted color and thickness buttons; the select methods clear the old
     * highlight before setting the new one.
     */
    private var penColor: View? = null
    private var penThickness: View? = null

    /**
     * Computed in updateLayout and left at 0 until the first layout whose bounds changed.
     */
    private var paletteDefaultY = 0f
    private var closeDefaultY = 0f
    private var openerDefaultX = 0f
    private var openerOpenedX = 0f
    private val paletteBottom = resources.getDimension(R.dimen.pen_palette_bottom)
    private val menuBottom = resources.getDimension(R.dimen.pen_menu_bottom)
    private var bottomY = 0f

    // 1: menu closed, 5: menu open, 6: palette collapsed into the opener button
    private var menuStatus = 1

    /**
     * An unrecognised value animates nothing but is still stored, which makes isMenuOpen and
     * isPaletteCollapsed both false.
     */
    fun setMenuStatus(updatedStatus: Int) {
        when (updatedStatus) {
            1 -> closeMenu()
            5 -> openMenu()
            6 -> collapsePalette()
            else -> {
            }
        }

        // Stored last because openMenu and closeMenu branch on the previous state; for example,
        // going from 6 to 5 slides the opener back instead of posting DrawingStarted.
        menuStatus = updatedStatus
    }

    /**
     * Raises the palette until its bottom edge sits paletteBottom above the view bottom; with
     * bottomY 1000, paletteBottom 40 and a palette height of 300, its target y is 660.
     */
    private fun openMenu() {
        penClose.visibility = VISIBLE

        // The close button rises by palette height minus paletteBottom so it rides above the
        // palette; reopening from the collapsed state uses the shorter palette duration.
        penClose
            .animate()
            .y(closeDefaultY + paletteBottom - palette.height)
            .rotation(360f)
            .setDuration(if (isPaletteCollapsed) paletteAnimDuration else openerAnimDuration)

        palette.visibility = VISIBLE
        palette
            .animate()
            .y(bottomY - paletteBottom - palette.height)
            .setDuration(if (isPaletteCollapsed) paletteAnimDuration else openerAnimDuration)

        // Returning from the collapsed state slides the opener back and hides it once that
        // animation ends; opening from any other state starts a new drawing session.
        if (menuStatus == 6) {
            paletteOpener.animate().x(openerDefaultX).rotation(0f).setDuration(paletteAnimDuration)
            paletteOpener.postDelayed({ paletteOpener.visibility = GONE }, paletteAnimDuration)
        } else {
            EventBusHolder.post(DrawingEvents.DrawingStarted(this))
        }
    }

    /**
     * Reverses whichever animation the old state showed. Closing from state 1 animates nothing,
     * but the page is still saved and DrawingCompleted is still posted.
     */
    private fun closeMenu() {
        when (menuStatus) {
            5 -> {
                penClose.animate().y(closeDefaultY).rotation(0f).setDuration(openerAnimDuration)
                palette.animate().y(paletteDefaultY).setDuration(openerAnimDuration)
            }
            6 -> {
                paletteOpener.animate().x(openerDefaultX).rotation(0f).setDuration(openerAnimDuration)
            }
            else -> {
            }
        }

        PageSaveTask().execute()
        // Views are hidden only after the slide ends, so they stay visible while they move.
        postDelayed({ finishCloseMenu() }, openerAnimDuration)
    }

    private fun finishCloseMenu() {
        penClose.visibility = GONE
        palette.visibility = GONE
        paletteOpener.visibility = GONE

        EventBusHolder.post(DrawingEvents.DrawingCompleted(this))
    }

    /**
     * The opener appears only after the palette has finished sliding down, so the two animations
     * never overlap.
     */
    private fun collapsePalette() {
        penClose.animate().y(closeDefaultY).rotation(0f).setDuration(paletteAnimDuration)
        palette.animate().y(paletteDefaultY).setDuration(paletteAnimDuration)
        postDelayed({ finishCollapsePalette() }, paletteAnimDuration)
    }

    private fun finishCollapsePalette() {
        paletteOpener.visibility = VISIBLE
        paletteOpener
            .animate()
            .x(openerOpenedX)
            .rotation(360f)
            .setDuration(paletteAnimDuration)
    }

    /**
     * During a transition this still reflects the state being left.
     */
    private val isPaletteCollapsed
        get() = menuStatus == 6

    private val isMenuOpen get() = menuStatus == 5

    /**
     * With left 0, menuBottom 24 and an opener width of 50, the opener rests at x 24 and opens to
     * x 84. The palette is parked below the view by 1.2 times its own height.
     */
    fun updateLayout(left: Int, top: Int, right: Int, bottom: Int) {
        bottomY = bottom.toFloat()
        closeDefaultY = bottomY - menuBottom - penClose.height
        paletteDefaultY = bottomY + palette.height * 1.2f
        openerDefaultX = left + menuBottom
        openerOpenedX = openerDefaultX + paletteOpener.width * 1.2f

        // Placed directly, without animation, so a relayout keeps each view where the current
        // state puts it.
        penClose.y = if (isMenuOpen) closeDefaultY + paletteBottom - palette.height else closeDefaultY
        palette.y = if (isMenuOpen) bottomY - paletteBottom - palette.height else paletteDefaultY
        paletteOpener.x = if (isPaletteCollapsed) openerOpenedX else openerDefaultX

        // The palette spans the full width in portrait; otherwise it takes the menu width plus the
        // navigation bar height.
        if (!ViewerConfig.fixedMenuWidth) {
            val width =
                if (DeviceUtils.isPortrait(context)) {
                    ViewGroup.LayoutParams.MATCH_PARENT
                } else {
                    PageLayout.menuWidth + NavigationBarHelper.getNavigationBarHeight(context)
                }

            SizeAnimUtils.setWidth(palette, width)
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        // Positions are recomputed only when the bounds actually changed.
        if (changed) updateLayout(l, t, r, b)
    }

    override fun bindPageView(aligner: View, orientation: Int) {}

    /**
     * Restores the saved color and thickness and highlights their matching buttons.
     */
    override fun setupCanvasGroup(canvasWrapper: ViewGroup) {
        addCanvasGroup(canvasWrapper, this)
        val color = PenSettings.getColor(context)
        val thickness = PenSettings.getThickness(context)
        selectColor(PenSettings.findColorView(this, color), color)
        selectThickness(PenSettings.findThicknessView(this, thickness), thickness)
    }

    public override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Paired with the unregister in onDetachedFromWindow, so subscribers fire only while the
        // view is attached.
        EventBusHolder.register(this)
    }

    /**
     * Every id in paletteIds except pen_trash is matched here; the trash button falls through to
     * the clear dialog.
     */
    override fun onClick(v: View) {
        when {
            v.id == R.id.pen_color_red -> selectColor(v, -1220288)
            v.id == R.id.pen_color_orange -> selectColor(v, -19884)
            v.id == R.id.pen_color_yellow -> selectColor(v, -2972)
            v.id == R.id.pen_color_green -> selectColor(v, -5767319)
            v.id == R.id.pen_color_light_blue -> selectColor(v, -9852929)
            v.id == R.id.pen_color_navy -> selectColor(v, -10721639)
            v.id == R.id.pen_color_purple -> selectColor(v, -6926391)
            v.id == R.id.pen_color_transparent -> selectColor(v, 16777215)
            v.id == R.id.pen_thickness_thick -> selectThickness(v, 25f)
            v.id == R.id.pen_thickness_medium -> selectThickness(v, 13f)
            v.id == R.id.pen_thickness_thin -> selectThickness(v, 5f)
            else -> showClearDialog()
        }
    }

    public override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBusHolder.unregister(this)
    }

    /**
     * Also receives the events this view posts itself from openMenu and finishCloseMenu.
     */
    @Subscribe
    fun onDrawingCompleted(event: DrawingEvents.DrawingCompleted) {
        PenSettings.setLandscapeOrientation(context)
    }

    /** A pen hotspot on the page (LinkLayer) opens the pen menu. */
    @Subscribe
    fun onPenEvent(event: LayerEvents.PenEvent) = setMenuStatus(5)

    @Subscribe
    fun onDrawingStarted(event: DrawingEvents.DrawingStarted) {
        PenSettings.setPortraitOrientation(context)
    }

    override fun onDrawingsTrashed() {}

    override fun onUndoRedoStateChanged(isUndoable: Boolean, isRedoable: Boolean) {}

    private fun showClearDialog() {
        // When nothing can be undone, pressing trash does nothing.
        if (hasUndoableCanvas()) {
            val clearDialog = CustomDialog(context, R.string.pen_clear_message)
            clearDialog.setPositiveButton(R.string.pen_clear_confirm, this::onClearConfirmed)
            clearDialog.setNegativeButton(R.string.pen_clear_cancel, this::onClearCancelled)
            clearDialog.show()
        }
    }

    private fun onClearConfirmed(dialog: DialogInterface, which: Int) {
        // Clears every canvas before dismissing the dialog; cancelling only dismisses it.
        trashAllCanvases()
        dialog.dismiss()
    }

    private fun onClearCancelled(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        // The non-null assertions throw at inflation if the layout lacks any of these ids,
        // including every id in paletteIds.
        penClose = findViewById<ImageButton>(R.id.ic_menu_pen_close)!!
        paletteOpener = findViewById<ImageButton>(R.id.ic_menu_pen_palette_opener)!!
        palette = findViewById<View>(R.id.pen_palette)!!
        penClose.setOnClickListener { setMenuStatus(1) }
        paletteOpener.setOnClickListener { setMenuStatus(5) }

        paletteIds.forEach { id -> findViewById<View>(id)!!.setOnClickListener(this) }

        FileOps.createNoMediaFolder(ViewerConfig.getPrimaryFolder())
        FileOps.createNoMediaFolder(ViewerConfig.getSecondaryFolder())
    }

    /**
     * The close button icon follows the chosen color, and the color is persisted so
     * setupCanvasGroup restores it later.
     */
    private fun selectColor(item: View?, newColor: Int) {
        penColor?.isSelected = false
        penColor = item
        penColor!!.isSelected = true

        penClose.setImageResource(PenSettings.getColorIconId(newColor))

        setPen(newColor)
        PenSettings.setColor(context, newColor)
    }

    /**
     * Persisted in the same way as the color, so the next setupCanvasGroup reselects it.
     */
    private fun selectThickness(item: View?, newThickness: Float) {
        penThickness?.isSelected = false
        penThickness = item
        penThickness!!.isSelected = true

        setThickness(newThickness)
        PenSettings.setThickness(context, newThickness)
    }

    /**
     * Only membership matters; each of these ids gets this view as its click listener.
     */
    private val paletteIds =
        intArrayOf(
            R.id.pen_color_transparent,
            R.id.pen_color_red,
            R.id.pen_color_orange,
            R.id.pen_color_yellow,
            R.id.pen_trash,
            R.id.pen_color_green,
            R.id.pen_color_light_blue,
            R.id.pen_color_navy,
            R.id.pen_color_purple,
            R.id.pen_thickness_thick,
            R.id.pen_thickness_medium,
            R.id.pen_thickness_thin,
        )

    companion object {
        // Opening and closing take 320 ms; collapsing and re-expanding the palette take 220 ms.
        const val openerAnimDuration = 320L
        const val paletteAnimDuration = 220L
    }
}
