/*
 * Feeds a RecyclerView from a list of ChatMessage objects and picks a row layout for each kind of
 * message. getItemViewType turns each message into an integer view type. onCreateViewHolder maps
 * that integer back to a holder class and an inflated layout. onBindViewHolder then casts the
 * message to the type that holder expects. The integers in getItemViewType and onCreateViewHolder
 * must stay in step, and setMessages must be called before any rows appear, since the list starts
 * empty.
 */
package chat.list

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenvezo.widget.inflateBinding
import com.jallelin.annotation.SPEAKER_LAURA
import com.jallelin.component.R
import com.jallelin.component.chat.ChatMarker
import com.jallelin.component.chat.view.holder.ActionViewHolder
import com.jallelin.component.chat.view.holder.AnalysisViewHolder
import com.jallelin.component.chat.view.holder.ChatTextViewHolder
import com.jallelin.component.chat.view.holder.EndOfReviewViewHolder
import com.jallelin.component.chat.view.holder.TextViewHolder
import chat.ActionMessage
import chat.AnalysisMessage
import chat.ChatMessage
import chat.ChatTextMessage
import chat.EndOfReviewMessage
import chat.TextMessage

/**
 * The optional click callback is passed only to action rows when they are bound; if it is left
 * null, ActionViewHolder receives null.
 */
class MessageAdapter(private val onActionClicked: ((ActionMessage) -> Unit)? = null) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Starts empty, so getItemCount returns 0 until setMessages supplies a list.
     */
    private var messages: MutableList<ChatMessage> = ArrayList()

    // View types: 100/101 chat text, 102 text item, 103 action, 200/201 analysis, 300 end of review
    @ChatMarker
    override fun getItemViewType(position: Int): Int {
        // Any ChatMessage subtype not listed here throws IllegalArgumentException, which shows up
        // when RecyclerView lays out that position rather than when setMessages is called.
        return when (val message = getItem(position)) {
            is ChatTextMessage -> getMessageViewType(message)
            is TextMessage -> 102
            is ActionMessage -> 103
            is AnalysisMessage -> getAnalysisViewType(message)
            is EndOfReviewMessage -> 300
            else -> throw IllegalArgumentException("Unknown item type")
        }
    }

    /**
     * Any integer that getItemViewType never produces falls to the else branch and throws
     * IllegalArgumentException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, @ChatMarker viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            100 -> ChatTextViewHolder(
                parent.inflateBinding(
                    R.layout.chat_text_other
                )
            )
            101 -> ChatTextViewHolder(
                parent.inflateBinding(
                    R.layout.chat_text_self
                )
            )
            102 ->
                TextViewHolder(
                    parent.inflateBinding(
                        R.layout.phoneme_item
                    )
                )

            200 ->
                AnalysisViewHolder(
                    parent.inflateBinding(
                        R.layout.analysis_item
                    )
                )

            201 ->
                AnalysisViewHolder(
                    parent.inflateBinding(
                        R.layout.analysis_highlight_item
                    )
                )

            103 ->
                ActionViewHolder(
                    parent.inflateBinding(
                        R.layout.action_item
                    )
                )

            300 ->
                EndOfReviewViewHolder(
                    parent.inflateBinding(
                        R.layout.end_of_review_item
                    )
                )

            else -> throw IllegalArgumentException("Unknown item type")
        }
    }

    /**
     * Keeps the caller's list object itself rather than a copy, so getItemCount and getItem read
     * any later edits to that list directly.
     */
    fun setMessages(messages: MutableList<ChatMessage>) {
        this.messages = messages
    }

    override fun getItemCount(): Int {
        return messages.size
    }

    /**
     * The casts hold because each holder was created for the view type derived from the message at
     * the same position; for example, a ChatTextViewHolder only comes from 100 or 101, and only a
     * ChatTextMessage yields those. Holders of other classes receive no bind call here.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ChatTextViewHolder) {
            holder.bind(getItem(position) as ChatTextMessage)
        } else if (holder is TextViewHolder) {
            holder.bind(getItem(position) as TextMessage)
        } else if (holder is ActionViewHolder) {
            holder.bind(getItem(position) as ActionMessage, onActionClicked)
        }
    }

    @ChatMarker
    private fun getMessageViewType(message: ChatTextMessage): Int {
        // SPEAKER_LAURA gets the self layout; any other value gets the other-party layout.
        return if (message.speaker == SPEAKER_LAURA)
            101
        else
            100
    }

    private fun getItem(position: Int): ChatMessage {
        return messages[position]
    }

    @ChatMarker
    private fun getAnalysisViewType(analysis: AnalysisMessage): Int {
        // A type value of 1 picks the highlight layout (201); every other value, including 0 or a
        // negative number, gets the plain analysis layout (200).
        return if (analysis.type == 1)
            201
        else 200
    }
}
