/*
 * Sends a conversation's messages for grammar checking under a chat context id, then maps the
 * reply to a GrammarCheckResult; any thrown exception becomes a failed Result.
 */
package com.jallelin.service.usecase

import chat.ChatMessage2
import com.jallelin.model.GrammarCheckResult
import com.jallelin.service.LauraApiService
import com.jallelin.service.dto.Message
import com.jallelin.service.dto.grammar.CheckGrammarRequest
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CheckGrammarUsecase @Inject constructor(private val apiService: LauraApiService) {

    suspend fun execute(
        chatContextId: String,
        messages: List<ChatMessage2>,
    ): Result<GrammarCheckResult> =
        runCatching {
            // Keeps only each message's role and content, in order; an empty list still sends a
            // request.
            val reqMessages = messages.map { msg ->
                Message(
                    msg.role, msg.content

                )
            }
            val request = CheckGrammarRequest(reqMessages)
            val response = apiService.checkGrammar(chatContextId, request)
            // Errors while mapping are caught by runCatching as well.
            response.toGrammarCheckResult()
        }
}
