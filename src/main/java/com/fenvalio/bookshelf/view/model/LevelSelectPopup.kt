package com.fenvalio.bookshelf.view.model

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.taldaro.orc.R

/**
 * Asks for the English level of the AI practice (beginner, intermediate, advanced). Picking one
 * closes the popup and hands the level's label to onLevelSelected.
 */
class LevelSelectPopup(
    private val context: Context,
    private val onLevelSelected: (String) -> Unit,
) {
    private val levels: Array<String> = arrayOf(
        context.getString(R.string.mdl_stage_level_beginner),
        context.getString(R.string.mdl_stage_level_intermediate),
        context.getString(R.string.mdl_stage_level_advanced),
    )

    /** The checked level; -1 while none is chosen. */
    private var selectedIndex = -1

    private var dialog: AlertDialog? = null

    /** Checks the level with this label; an unknown label clears the choice. */
    fun select(level: String?) {
        selectedIndex = levels.indexOf(level)
    }

    fun show() {
        if (dialog?.isShowing == true) {
            return
        }
        dialog = AlertDialog.Builder(context)
            .setSingleChoiceItems(levels, selectedIndex) { dialog, which ->
                selectedIndex = which
                dialog.dismiss()
                onLevelSelected(levels[which])
            }
            .show()
    }

    fun dismiss() {
        dialog?.dismiss()
        dialog = null
    }
}
