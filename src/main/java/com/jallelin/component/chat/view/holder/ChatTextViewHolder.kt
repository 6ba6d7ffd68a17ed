/*
 * Binds a chat text row by setting the message text, then choosing how to show the speaker
 * picture: from its URL if there is one, otherwise from its resource id, otherwise hidden.
 */
package com.jallelin.component.chat.view.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.fenvezo.wrapper.Baskia
import com.jallelin.component.databinding.ChatRowBinding
import com.jallelin.model.RESOURCE_UNSET
import chat.ChatTextMessage

/** A spoken chat line with the speaker's picture. */
class ChatTextViewHolder(private val binding: ChatRowBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(message: ChatTextMessage) {
        binding.messageText?.text = message.message
        // Rows whose layout has no picture stop after the text.
        val image = binding.profileImage ?: return
        val profile = message.profileImage
        // Every branch sets visibility, so a recycled row never keeps the picture state of the
        // message it showed before.
        when {
            profile == null -> image.visibility = View.GONE
            !profile.imageUrl.isNullOrEmpty() -> {
                image.visibility = View.VISIBLE
                Baskia.loadUrl(image.context, image, profile.imageUrl)
            }
            profile.resourceId != RESOURCE_UNSET -> {
                image.visibility = View.VISIBLE
                image.setImageResource(profile.resourceId)
            }
            else -> image.visibility = View.GONE
        }
    }
}
