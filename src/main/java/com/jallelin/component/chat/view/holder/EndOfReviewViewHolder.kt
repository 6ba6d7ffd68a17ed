package com.jallelin.component.chat.view.holder

import androidx.recyclerview.widget.RecyclerView
import com.jallelin.component.databinding.ChatRowBinding

/** The blank space after the last chat line, so it is not hidden behind the footer. */
class EndOfReviewViewHolder(binding: ChatRowBinding) : RecyclerView.ViewHolder(binding.root)
