package com.fenvalio.rest.response.mdl

import java.io.Serializable

/**
 * One subunit of a course book unit; subunitId is the content id its activities report on.
 * subunitTitle is shown in the stage list, startPage is the book page the subunit starts on, and
 * activityInfo tells which of the three MDL activities it has and the warm-up game's content.
 */
data class Subunit(
    val subunitId: String,
    val subunitTitle: String? = null,
    val startPage: Int? = null,
    val activityInfo: ActivityInfo = ActivityInfo(),
) : Serializable {

    data class ActivityInfo(val mdl: Mdl = Mdl()) : Serializable

    /**
     * supported: the activities (stages 1 to 3) this subunit offers; activityType: the kind of its AI
     * practice (stage 3): SENTENCE_PRACTICE, ROLEPLAY or REVIEW_QUIZ.
     */
    data class Mdl(
        val supported: MDLCompleted = MDLCompleted(false, false, false),
        val contentInfo: ContentInfo? = null,
        val activityType: String? = null,
    ) : Serializable

    data class ContentInfo(val gameContentId: String? = null) : Serializable
}
