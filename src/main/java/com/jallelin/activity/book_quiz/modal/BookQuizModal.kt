package com.jallelin.activity.book_quiz.modal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.jallelin.activity.R
import com.jallelin.activity.databinding.StartThumbnailBinding
import com.jallelin.utils.ImageBindings.loadImageUrl

/** The name the book quiz screen opens its result modal by. */
typealias QuizResultDialog = BookQuizModal

/**
 * Result of a book quiz: the book cover and the score; closing it calls [onClose]. One the system
 * recreates (rotation, process restore) has none of these and closes; the screen shows a new one.
 */
class BookQuizModal(
    private val coverImage: String = "",
    private val score: Int = 0,
    private val maxScore: Int = 0,
    private val onClose: (() -> Unit)? = null
) : HiltModalFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (onClose == null) dismissAllowingStateLoss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = StartThumbnailBinding.inflate(inflater, container, false)
        binding.thumbnailImage.loadImageUrl(coverImage)
        binding.startButton.text = getString(R.string.laura_book_quiz_result, score, maxScore)
        binding.startButton.setOnClickListener { dismiss() }
        return binding.root
    }

    override fun onDismiss(dialog: android.content.DialogInterface) {
        super.onDismiss(dialog)
        onClose?.invoke()
    }
}
