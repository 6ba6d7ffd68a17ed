/*
 * Shows a book's cover taken from the cover-image-url extra. The start button opens the practice
 * screen named by the activity-type extra, hands it every extra of this intent, and then finishes
 * the guide so it is no longer in the back stack.
 */
package com.jallelin.activity.guide

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.jallelin.activity.R
import com.jallelin.activity.book_quiz.BookQuizActivity
import com.jallelin.activity.databinding.CardMenuBinding
import com.jallelin.activity.interview.InterviewCharacterActivity
import com.jallelin.activity.review_quiz.ReviewQuizActivity
import com.jallelin.activity.roleplay.RoleplayActivity
import com.jallelin.activity.sentence_practice.SentencePracticeActivity
import com.jallelin.annotation.ActivityTypes
import com.jallelin.utils.ImageBindings

/**
 * The guide of a book's AI practice (MDLStageChooseActivity.openAiPractice): shows the book's cover
 * card and starts the practice that the "activity-type" extra names, handing the extras on.
 */
class GuideActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<CardMenuBinding>(this, R.layout.activity_guide)
        with(ImageBindings) { binding.thumbnailImage.loadImageUrl(intent.getStringExtra("cover-image-url")) }
        binding.closeButton.setOnClickListener { finish() }
        binding.startButton.setOnClickListener {
            // A missing or unknown activity type makes the button do nothing, and the guide stays
            // open.
            val practice = when (intent.getStringExtra("activity-type")) {
                ActivityTypes.SENTENCE_PRACTICE -> SentencePracticeActivity::class.java
                ActivityTypes.BOOK_QUIZ -> BookQuizActivity::class.java
                ActivityTypes.REVIEW_QUIZ -> ReviewQuizActivity::class.java
                ActivityTypes.ROLEPLAY -> RoleplayActivity::class.java
                ActivityTypes.INTERVIEW_CHARACTER -> InterviewCharacterActivity::class.java
                else -> return@setOnClickListener
            }
            // putExtras(intent) copies all of this intent's extras, so the practice screen reads
            // the same keys this screen was started with.
            startActivity(Intent(this, practice).putExtras(intent))
            finish()
        }
    }
}
