package com.jallelin.activity.interview.model

import com.jallelin.model.Book
import com.jallelin.service.dto.interview.InterviewDetailResponse

/** A book character the user can interview; [profileImage] is its picture URL. */
data class Character(
    val characterId: Int,
    val name: String,
    val profileImage: String,
)

/** The interview activity of a book: the book and the characters that can be interviewed. */
data class InterviewCharacter(
    val contentId: String,
    val book: Book,
    val coverImage: String,
    val characters: List<Character>,
) {
    companion object {
        fun from(response: InterviewDetailResponse): InterviewCharacter = InterviewCharacter(
            contentId = response.episodeId,
            book = Book(response.title, response.coverImage),
            coverImage = response.coverImage,
            characters = response.characters.map { Character(it.characterId, it.name, it.imageUrl) },
        )
    }
}
