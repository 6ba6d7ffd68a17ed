package com.jallelin.activity.review_quiz.modal

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jallelin.activity.R
import com.jallelin.activity.databinding.QuizReviewBinding
import com.jallelin.activity.databinding.QuizReviewTypeBinding
import com.jallelin.activity.review_quiz.model.Phonics
import com.jallelin.activity.review_quiz.model.ReviewQuiz

/** The name the review quiz screen opens its review card by. */
typealias ReviewQuizFragment = ReviewQuizModal

/**
 * The review card of a review quiz: the book's words and phonics, and a button that starts the
 * quiz (or another round of it); the button calls [onStart] and closes the card. One the system
 * recreates (rotation, process restore) has none of these and closes; the screen shows a new one.
 */
class ReviewQuizModal(
    private val reviewQuiz: ReviewQuiz? = null,
    private val isTryAnotherQuiz: Boolean = false,
    private val startText: String = "",
    private val accentColor: Int = 0,
    private val onStart: () -> Unit = {}
) : Hilt_ReviewQuizFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (reviewQuiz == null) {
            dismissAllowingStateLoss()
            return null
        }
        val binding = DataBindingUtil.inflate<QuizReviewBinding>(
            inflater, R.layout.dialog_review_quiz, container, false
        )
        binding.quizReview.text = reviewQuiz.title
        binding.quizReviewTypeWords.text = reviewQuiz.words.joinToString(", ")
        binding.quizReviewTypeWordsTitle.visibility =
            if (reviewQuiz.words.isEmpty()) View.GONE else View.VISIBLE
        binding.quizReviewTypePhonics.layoutManager = LinearLayoutManager(requireContext())
        binding.quizReviewTypePhonics.adapter = PhonicsAdapter(reviewQuiz.phonics)
        binding.quizReviewStart.text = startText
        binding.quizReviewStart.backgroundTintList = ColorStateList.valueOf(accentColor)
        binding.quizReviewStart.setOnClickListener {
            onStart.invoke()
            dismiss()
        }
        // The first card must be answered by its button; a repeated one may be dismissed.
        isCancelable = isTryAnotherQuiz
        return binding.root
    }

    private class PhonicsAdapter(private val items: List<Phonics>) :
        RecyclerView.Adapter<PhonicsAdapter.Holder>() {

        class Holder(val binding: QuizReviewTypeBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
            Holder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context), R.layout.review_quiz_phonics_row, parent, false
                )
            )

        override fun getItemCount(): Int = items.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            holder.binding.quizReviewTypePhonics.text = items[position].phonics
            holder.binding.quizReviewTypePhonicsExample.text = items[position].example
        }
    }
}
