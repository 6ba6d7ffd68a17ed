package chat

import com.jallelin.annotation.Role

/**
 * A chat entry said by someone: its text and the role of the speaker (ROLE_LAURA / ROLE_USER).
 */
interface SpeakerMessage : ChatMessage {
    fun messageText(): String

    @Role
    fun role(): String
}
