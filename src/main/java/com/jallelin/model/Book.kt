package com.jallelin.model

/** The book an AI activity is about, as its detail answers name it. */
data class Book(
    val title: String,
    val coverImage: String,
)
