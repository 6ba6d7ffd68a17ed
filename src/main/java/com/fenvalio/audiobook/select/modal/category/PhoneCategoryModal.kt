/*
 * On each anchor tap, builds a fresh bottom sheet around the series list. It takes
 * PlaylistSelectViewModel from the hosting activity, so a pick updates the same state the activity
 * displays. openCategory runs just before the sheet shows. closeCategory runs on every dismissal,
 * whether the user picks a level or closes the sheet, so the two calls always pair.
 */
package com.fenvalio.audiobook.select.modal.category

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.container.ContainerAnimationFactory
import com.fenvalio.audiobook.select.PlaylistSelectViewModel
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.taldaro.orc.databinding.PlaylistSelectCategoryBinding

/**
 * The phone series and level chooser: a bottom sheet; choosing a level selects it in the
 * screen's PlaylistSelectViewModel and closes the sheet.
 */
class PhoneCategoryModal(private val context: Context) : ContainerAnimationFactory.AnchorHandler {

    override fun onAnchorSelected(anchor: View) {
        // The context must be an AppCompatActivity, or this cast throws.
        val activity = context as AppCompatActivity
        val viewModel = ViewModelProvider(activity).get(PlaylistSelectViewModel::class.java)
        val binding = PlaylistSelectCategoryBinding.inflate(LayoutInflater.from(context))
        val dialog = BottomSheetDialog(context)
        dialog.setContentView(binding.root)
        binding.seriesList.setCategories(viewModel.allSeries, viewModel.allLevels) { series, level ->
            viewModel.selectSeriesAndLevel(series, level)
            dialog.dismiss()
        }
        dialog.setOnDismissListener { viewModel.closeCategory() }
        viewModel.openCategory()
        dialog.show()
    }
}
