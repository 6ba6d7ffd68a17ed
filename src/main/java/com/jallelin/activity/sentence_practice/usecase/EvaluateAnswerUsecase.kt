/*
 * Sends a sentence-practice answer for evaluation and repeats the request whenever it throws an
 * Exception. The key phrase is resolved against the correct answer on each send. The outcome is a
 * Result: the response on success, a fixed-message failure once the limit is reached, or the raw
 * Throwable for non-Exception errors.
 */
package com.jallelin.activity.sentence_practice.usecase

import com.jallelin.activity.sentence_practice.model.KeyPhrase
import com.jallelin.annotation.EnglishLevel
import com.jallelin.annotation.SubmitState
import com.jallelin.service.LauraApiService
import com.jallelin.service.dto.sentence_practice.SentencePracticeEvaluateAnswerRequest
import com.jallelin.service.dto.sentence_practice.SentencePracticeEvaluateAnswerResponse
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.coroutines.cancellation.CancellationException

/**
 * Total number of attempts, including the first call.
 */
private const val MAX_RETRY_COUNT = 3

@Singleton
class EvaluateAnswerUsecase @Inject constructor(
    private val lauraApiService: LauraApiService
) {

    /**
     * 评估用户答案
     *
     * @param chatContextId 会话 ID
     * @param contentId 内容 ID
     * @param keyPhrase 核心要点
     * @param correctAnswer 正确答案
     * @param userAnswer 用户输入的答案
     * @param state 提交状态
     * @param englishLevel 用户英语水平
     * @return 评估结果；请求出现异常时重试，最多尝试 MAX_RETRY_COUNT 次
     */
    suspend fun evaluateAnswer(
        chatContextId: String,
        contentId: String,
        keyPhrase: KeyPhrase,
        correctAnswer: String,
        userAnswer: String,
        @SubmitState state: String,
        @EnglishLevel englishLevel: String
    ): Result<SentencePracticeEvaluateAnswerResponse> {
        // Counts failed attempts. With a limit of 3, failures raise it to 1, 2, then 3, and the
        // third failure returns, so evaluate runs at most three times, back to back.
        var attempts = 0
        val maxRetry = MAX_RETRY_COUNT
        while (true) {
            try {
                return Result.success(
                    lauraApiService.evaluate(
                        chatContextId,
                        SentencePracticeEvaluateAnswerRequest(
                            contentId = contentId,
                            keyPhrase = keyPhrase.getKeyPhrase(correctAnswer),
                            correctAnswer = correctAnswer,
                            userAnswer = userAnswer,
                            state = state,
                            englishLevel = englishLevel
                        )
                    )
                )
            } catch (e: CancellationException) {
                // Rethrown so that cancelling the calling coroutine ends the loop instead of
                // counting as a failed attempt.
                throw e
            } catch (e: Exception) {
                if (++attempts >= maxRetry) {
                    // This failure carries a fixed message, not the last caught exception.
                    return Result.failure(Exception("Failed to EvaluateAnswerException"))
                }
            } catch (e: Throwable) {
                // A non-Exception throwable is returned at once, without another attempt.
                return Result.failure(e)
            }
        }
    }
}
