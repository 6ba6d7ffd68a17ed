package com.fenvalio.audiobook.select.modal.filter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.fenvalio.audiobook.select.PlaylistSelectViewModel
import com.taldaro.orc.databinding.PlaylistSelectFilterPopupBinding

/**
 * The tablet filter menu: a popup under the anchor holding the sort and filter options, bound to
 * the screen's PlaylistSelectViewModel; closing it closes the filter in the view model.
 */
class ClassicFilterView(private val context: Context) : FilterMenuListener {

    override fun onAnchorSelected(anchor: View) {
        val activity = context as AppCompatActivity
        val viewModel = ViewModelProvider(activity).get(PlaylistSelectViewModel::class.java)
        val binding = PlaylistSelectFilterPopupBinding.inflate(LayoutInflater.from(context))
        binding.playlistSelectFilterContent.setViewModel(viewModel)
        binding.playlistSelectFilterContent.setLifecycleOwner(activity)
        val popup = PopupWindow(
            binding.root,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            true
        )
        popup.setOnDismissListener { viewModel.closeFilter() }
        viewModel.openFilter()
        popup.showAsDropDown(anchor)
    }
}
