/*
 * Beginner, intermediate and advanced level strings, the values that @EnglishLevel accepts.
 */
package com.jallelin.annotation

object EnglishLevels {

    const val BEGINNER = "beginner"

    const val INTERMEDIATE = "intermediate"

    const val ADVANCED = "advanced"

}
