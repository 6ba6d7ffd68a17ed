package com.jallelin.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.jallelin.component.databinding.AssistButtonBindingBase

/**
 * The hint trigger of the voice activities: a label with an animation that plays while it is
 * activated.
 */
class AssistButton(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    private val binding = AssistButtonBindingBase.inflate(LayoutInflater.from(context), this, true)

    fun setText(text: CharSequence?) {
        binding.assistText.text = text
    }

    override fun setActivated(activated: Boolean) {
        super.setActivated(activated)
        if (activated) binding.animationView.playAnimation() else binding.animationView.cancelAnimation()
    }
}
