/*
 * Lint-checked String annotation that permits only the three EnglishLevels values.
 */
package com.jallelin.annotation

import androidx.annotation.StringDef

@StringDef(EnglishLevels.BEGINNER, EnglishLevels.INTERMEDIATE, EnglishLevels.ADVANCED)
annotation class EnglishLevel
