/*
 * On each anchor tap, inflates a fresh bottom sheet whose filter content is bound to the
 * activity's PlaylistSelectViewModel. The activity is the lifecycle owner, so the bound views
 * follow the view model's state. openFilter runs just before showing. Every dismissal calls
 * closeFilter, so the two calls pair.
 */
package com.fenvalio.audiobook.select.modal.filter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.fenvalio.audiobook.select.PlaylistSelectViewModel
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.taldaro.orc.databinding.PlaylistSelectFilterSheetBinding

/**
 * The phone filter menu: a bottom sheet holding the sort and filter options, bound to the
 * screen's PlaylistSelectViewModel; its close and apply buttons dismiss it.
 */
class ModernFilterView(private val context: Context) : FilterMenuListener {

    override fun onAnchorSelected(anchor: View) {
        val activity = context as AppCompatActivity
        val viewModel = ViewModelProvider(activity).get(PlaylistSelectViewModel::class.java)
        val binding = PlaylistSelectFilterSheetBinding.inflate(LayoutInflater.from(context))
        binding.filterContent.setViewModel(viewModel)
        binding.filterContent.setLifecycleOwner(activity)
        val dialog = BottomSheetDialog(context)
        dialog.setContentView(binding.root)
        binding.close.setOnClickListener { dialog.dismiss() }
        // Apply does nothing more than close does: it dismisses, and the dismiss listener calls
        // closeFilter.
        binding.apply.setOnClickListener { dialog.dismiss() }
        dialog.setOnDismissListener { viewModel.closeFilter() }
        viewModel.openFilter()
        dialog.show()
    }
}
