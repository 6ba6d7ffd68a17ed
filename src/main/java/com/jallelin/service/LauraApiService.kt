/*
 * Retrofit interface whose suspend methods reach the tutor's activity backend, grouped by
 * activity: book quiz, review quiz, interview, role-play, sentence practice and grammar check.
 * Each GET reads one activity's details by the id placed in its path. Each POST sends a JSON body
 * under a chat context id in its path and returns the parsed reply. The interface keeps no state,
 * so any history a turn needs, such as earlier messages, travels in that request's body. As with
 * any Retrofit suspend method that returns a body type, a non-2xx reply is thrown as an exception
 * rather than returned as null.
 */
package com.jallelin.service

import com.jallelin.service.dto.book_quiz.BookQuizDetailResponse
import com.jallelin.service.dto.book_quiz.BookQuizEvaluateAnswerRequest
import com.jallelin.service.dto.book_quiz.BookQuizEvaluateAnswerResponse
import com.jallelin.service.dto.grammar.CheckGrammarRequest
import com.jallelin.service.dto.grammar.CheckGrammarResponse
import com.jallelin.service.dto.interview.InterviewChatRequest
import com.jallelin.service.dto.interview.InterviewChatResponse
import com.jallelin.service.dto.interview.InterviewDetailResponse
import com.jallelin.service.dto.interview.InterviewRecommendedQuestionResponse
import com.jallelin.service.dto.interview.RecommendedQuestionRequest
import com.jallelin.service.dto.review_quiz.ReviewQuizDetailResponse
import com.jallelin.service.dto.review_quiz.ReviewQuizEvaluateAnswerRequest
import com.jallelin.service.dto.review_quiz.ReviewQuizEvaluateAnswerResponse
import com.jallelin.service.dto.roleplay.RoleplayChatRequest
import com.jallelin.service.dto.roleplay.RoleplayChatResponse
import com.jallelin.service.dto.roleplay.RoleplayDetailResponse
import com.jallelin.service.dto.sentence_practice.SentencePracticeChatMessageRequest
import com.jallelin.service.dto.sentence_practice.SentencePracticeChatMessageResponse
import com.jallelin.service.dto.sentence_practice.SentencePracticeDetailResponse
import com.jallelin.service.dto.sentence_practice.SentencePracticeEvaluateAnswerRequest
import com.jallelin.service.dto.sentence_practice.SentencePracticeEvaluateAnswerResponse
import com.jallelin.service.dto.sentence_practice.SentencePracticeGenerateQuestionRequest
import com.jallelin.service.dto.sentence_practice.SentencePracticeGenerateQuestionResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * The AI tutor's activity API (client "LauraActivityAPI": bearer token, 60 s timeouts). Details
 * are read by content id; every turn of a chat is sent under its chat context id. Absolute paths
 * resolve from the host root of the base URL.
 */
interface LauraApiService {

    /**
     * Book quiz details; the quizId of each returned quiz is what a later book quiz evaluation
     * names in its body.
     */
    @GET("/api/v1/activity/book-quiz/{contentId}")
    suspend fun getBookQuizDetail(@Path("contentId") contentId: String): BookQuizDetailResponse

    /**
     * One of two evaluateAnswer overloads; Kotlin picks between them by the body type, so a
     * BookQuizEvaluateAnswerRequest goes to the book-quiz path and a
     * ReviewQuizEvaluateAnswerRequest to the review-quiz one.
     */
    @Headers("Content-Type: application/json")
    @POST("/api/v1/activity/book-quiz/evaluate/{chatContextId}")
    suspend fun evaluateAnswer(
        @Path("chatContextId") chatContextId: String,
        @Body request: BookQuizEvaluateAnswerRequest,
    ): BookQuizEvaluateAnswerResponse

    /**
     * Review quiz details; each quiz's quizType and quizId are sent back in its evaluation body.
     */
    @GET("/api/v1/activity/review-quiz/{contentId}")
    suspend fun getReviewQuizDetail(@Path("contentId") contentId: String): ReviewQuizDetailResponse

    /**
     * Overload of evaluateAnswer chosen by its ReviewQuizEvaluateAnswerRequest body, posting to
     * the review-quiz path.
     */
    @Headers("Content-Type: application/json")
    @POST("/api/v1/activity/review-quiz/evaluate/{chatContextId}")
    suspend fun evaluateAnswer(
        @Path("chatContextId") chatContextId: String,
        @Body request: ReviewQuizEvaluateAnswerRequest,
    ): ReviewQuizEvaluateAnswerResponse

    /**
     * Keyed by episode id rather than content id; the characterId of the returned characters is
     * what the interview chat and recommended-question bodies need.
     */
    @GET("/api/v1/activity/interview/{episodeId}")
    suspend fun interviewDetail(@Path("episodeId") episodeId: String): InterviewDetailResponse

    /** [episodeType] carries the chat context id. */
    @Headers("Content-Type: application/json")
    @POST("/api/v1/activity/interview/chat/{chatContextId}")
    suspend fun interviewChat(
        @Path("chatContextId") episodeType: String,
        @Body request: InterviewChatRequest,
    ): InterviewChatResponse

    /**
     * The body names the episode, character and level but no messages, so the suggestions cannot
     * depend on the chat so far.
     */
    @Headers("Content-Type: application/json")
    @POST("/api/v1/activity/interview/recommended-question/{chatContextId}")
    suspend fun recommendedQuestion(
        @Path("chatContextId") chatContextId: String,
        @Body request: RecommendedQuestionRequest,
    ): InterviewRecommendedQuestionResponse

    /**
     * Role-play details; the same contentId goes into each RoleplayChatRequest, together with the
     * message list.
     */
    @GET("/api/v1/activity/role-play/{contentId}")
    suspend fun getDetail(@Path("contentId") id: String): RoleplayDetailResponse

    /**
     * One role-play turn: the body carries the messages so far, and the reply is the partner's
     * next line.
     */
    @Headers("Content-Type: application/json")
    @POST("/api/v1/activity/role-play/chat/{chatContextId}")
    suspend fun sendChat(
        @Path("chatContextId") chatContextId: String,
        @Body request: RoleplayChatRequest,
    ): RoleplayChatResponse

    /**
     * Sentence practice details: the key phrase with its blank, keywords and model sentences.
     */
    @GET("/api/v1/activity/sentence-practice/{contentId}")
    suspend fun getSentencePracticeDetail(@Path("contentId") contentId: String): SentencePracticeDetailResponse

    /**
     * Scores one filled sentence; the body repeats the key phrase and the expected answer next to
     * the user's answer.
     */
    @Headers("Content-Type: application/json")
    @POST("/api/v1/activity/sentence-practice/evaluate/{chatContextId}")
    suspend fun evaluate(
        @Path("chatContextId") chatContextId: String,
        @Body request: SentencePracticeEvaluateAnswerRequest,
    ): SentencePracticeEvaluateAnswerResponse

    /**
     * One chat turn about the practised sentence, with the messages so far in the body.
     */
    @Headers("Content-Type: application/json")
    @POST("/api/v1/activity/sentence-practice/chat/{chatContextId}")
    suspend fun sendChatMessage(
        @Path("chatContextId") chatContextId: String,
        @Body request: SentencePracticeChatMessageRequest,
    ): SentencePracticeChatMessageResponse

    /**
     * Asks for a follow-up question built from the expected answer and level; no messages are
     * sent.
     */
    @Headers("Content-Type: application/json")
    @POST("/api/v1/activity/sentence-practice/question/{chatContextId}")
    suspend fun generateQuestion(
        @Path("chatContextId") chatContextId: String,
        @Body request: SentencePracticeGenerateQuestionRequest,
    ): SentencePracticeGenerateQuestionResponse

    /**
     * Grammar check of the chat's last user message; the reply's nullable texts become empty
     * strings in toGrammarCheckResult.
     */
    @Headers("Content-Type: application/json")
    @POST("/api/v1/activity/grammar/{chatContextId}")
    suspend fun checkGrammar(
        @Path("chatContextId") chatContextId: String,
        @Body request: CheckGrammarRequest,
    ): CheckGrammarResponse
}
