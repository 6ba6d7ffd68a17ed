package com.taldaro.coursebook.focus

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelLazy
import com.taldaro.coursebook.R
import com.taldaro.coursebook.databinding.FocusLayoutBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * The focus (zoomed crop) screen, opened by a page's focus marker through the intent action
 * "spindle.intent.action.Focus" with the extras "group_id", "page" and "rect". The extras reach
 * FocusViewModel through its SavedStateHandle.
 */
@AndroidEntryPoint
class FocusActivity : Hilt_FocusActivity() {

    private lateinit var binding: FocusLayoutBinding

    /**
     * Resolved on first access, after the activity is attached; the first read is in onCreate.
     */
    private val focusViewModelLazy: ViewModelLazy<FocusViewModel> = ViewModelLazy(
        FocusViewModel::class,
        { viewModelStore },
        { defaultViewModelProviderFactory }
    )

    private val focusViewModel: FocusViewModel
        get() = focusViewModelLazy.value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_focus_mode)
        binding.lifecycleOwner = this
        binding.focusViewModel = focusViewModel
    }
}
