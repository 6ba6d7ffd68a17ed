/*
 * On each anchor tap, builds a fresh popup around the series list and drops it below the anchor.
 * It takes PlaylistSelectViewModel from the hosting activity, so a pick updates the same state the
 * activity displays. openCategory runs just before showing. The dismiss listener calls
 * closeCategory on every close, whether the user picked a level or dismissed the popup.
 */
package com.fenvalio.audiobook.select.modal.category

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.container.ContainerAnimationFactory
import com.fenvalio.audiobook.select.PlaylistSelectViewModel
import com.taldaro.orc.databinding.PlaylistSelectCategoryBinding

/**
 * The tablet series and level chooser: a popup under the anchor; choosing a level selects it in
 * the screen's PlaylistSelectViewModel and closes the popup.
 */
class TabletCategoryModal(private val context: Context) : ContainerAnimationFactory.AnchorHandler {

    override fun onAnchorSelected(anchor: View) {
        val activity = context as AppCompatActivity
        val viewModel = ViewModelProvider(activity).get(PlaylistSelectViewModel::class.java)
        val binding = PlaylistSelectCategoryBinding.inflate(LayoutInflater.from(context))
        // The final true makes the popup focusable, so it takes key input and Back dismisses it,
        // which runs closeCategory.
        val popup = PopupWindow(
            binding.root,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            true
        )
        binding.seriesList.setCategories(viewModel.allSeries, viewModel.allLevels) { series, level ->
            viewModel.selectSeriesAndLevel(series, level)
            popup.dismiss()
        }
        popup.setOnDismissListener { viewModel.closeCategory() }
        viewModel.openCategory()
        popup.showAsDropDown(anchor)
    }
}
