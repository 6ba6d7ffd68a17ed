package com.jallelin.component.chat.view.holder

import androidx.recyclerview.widget.RecyclerView
import com.jallelin.component.databinding.ChatRowBinding
import chat.TextMessage

/** A plain text line of the chat list. */
class TextViewHolder(private val binding: ChatRowBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(message: TextMessage) {
        binding.phonemeText?.text = message.text
    }
}
