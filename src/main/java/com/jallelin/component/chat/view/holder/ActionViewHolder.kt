/*
 * Binds an action row: the message label becomes the button text, and a tap passes that same
 * message to the callback.
 */
package com.jallelin.component.chat.view.holder

import androidx.recyclerview.widget.RecyclerView
import com.jallelin.component.databinding.ChatRowBinding
import chat.ActionMessage

/** A button line; a tap hands its message to [onActionClicked]. */
class ActionViewHolder(private val binding: ChatRowBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(message: ActionMessage, onActionClicked: ((ActionMessage) -> Unit)?) {
        binding.actionButton?.text = message.label
        // Nothing is set when the row has no button; with a null callback a tap does nothing.
        binding.actionButton?.setOnClickListener { onActionClicked?.invoke(message) }
    }
}
