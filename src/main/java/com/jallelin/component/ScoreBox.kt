package com.jallelin.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.BindingAdapter
import com.jallelin.component.databinding.ScoreBoxBindingBase

/**
 * The score shown in the footer of the voice activities; it is marked selected once every
 * question has been answered.
 */
class ScoreBox(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    private val binding = ScoreBoxBindingBase.inflate(LayoutInflater.from(context), this, true)

    fun setScoreText(text: String?) {
        binding.scoreText.text = text ?: ""
    }

    companion object {
        @BindingAdapter("scoreText")
        @JvmStatic
        fun bindText(scoreBox: ScoreBox, text: String?) {
            scoreBox.setScoreText(text)
        }

        @BindingAdapter("allAnswered")
        @JvmStatic
        fun bindAnswered(scoreBox: ScoreBox, allAnswered: Boolean) {
            scoreBox.isSelected = allAnswered
        }
    }
}
