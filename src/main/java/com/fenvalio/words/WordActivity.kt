package com.fenvalio.words

import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenvalio.utils.collectWithLifecycle
import com.fenvalio.words.viewmodel.WordViewModel
import com.taldaro.orc.R
import com.taldaro.orc.databinding.ActivityWordsBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * The user's saved words (vocabulary). The selector shows all words, the memorized ones or the
 * ones not yet memorized; a word opens its detail screen (WordCardAdapter).
 */
@AndroidEntryPoint
class WordActivity : Hilt_WordActivity() {

    /**
     * The first access inflates the layout and sets it as the content view.
     */
    private val binding: ActivityWordsBinding by lazy {
        DataBindingUtil.setContentView(this, R.layout.activity_words)
    }
    private val viewModel: WordViewModel by viewModels()
    private val wordAdapter = WordCardAdapter()

    /** Empty: no screen name is known for this screen, so BaseActivity does not track it. */
    override val screenName: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.lifecycleOwner = this
        // The binding shows the empty view or the list from the word count, and hands the view
        // model to the selector buttons.
        binding.viewModel = viewModel
        binding.wordsList.layoutManager = LinearLayoutManager(this)
        binding.wordsList.adapter = wordAdapter
        binding.appBar.setOnCloseListener { finish() }
        viewModel.words.collectWithLifecycle(this) { wordAdapter.setWords(it) }
    }

    override fun onResume() {
        super.onResume()
        viewModel.load()
    }
}
