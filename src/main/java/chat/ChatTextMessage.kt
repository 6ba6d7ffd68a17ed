/*
 * Chat text message that exposes its text through messageText and takes its role from the speaker
 * id.
 */
package chat

import com.jallelin.annotation.Role
import com.jallelin.annotation.SPEAKER_LAURA
import com.jallelin.model.ProfileImage

/**
 * Each instance gets its own GrammarCheckState delegate.
 */
data class ChatTextMessage(
    val speaker: Int,
    val message: String,
    val messageAudioUrl: String? = null,
    val profileImage: ProfileImage? = null
) : ChatMessage2, GrammarChecked by GrammarCheckState() {

    override fun messageText(): String = message

    // Speaker 1 is the assistant, anything else is the user
    @Role
    override fun role(): String = if (speaker == SPEAKER_LAURA) "LAURA" else "USER"
}
