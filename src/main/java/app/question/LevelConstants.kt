package app.question

/** Высокий уровень вопроса */
private const val HIGH_LEVEL = 11
