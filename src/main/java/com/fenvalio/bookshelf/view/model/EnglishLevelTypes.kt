/*
 * File-private string keys naming three English level types: beginner, intermediate and advanced.
 */
package com.fenvalio.bookshelf.view.model

private const val ENGLISH_LEVEL_TYPE_BEGINNER = "beginner"
private const val ENGLISH_LEVEL_TYPE_INTERMEDIATE = "intermediate"
private const val ENGLISH_LEVEL_TYPE_ADVANCED = "advanced"
