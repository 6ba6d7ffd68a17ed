package com.jallelin.component.chat.view.holder

import androidx.recyclerview.widget.RecyclerView
import com.jallelin.component.databinding.ChatRowBinding

/** The placeholder shown while a recording is analysed; its layout holds all it shows. */
class AnalysisViewHolder(binding: ChatRowBinding) : RecyclerView.ViewHolder(binding.root)
