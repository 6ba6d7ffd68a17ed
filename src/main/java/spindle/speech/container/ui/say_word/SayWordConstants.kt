package spindle.speech.container.ui.say_word

/** Maximum number of tries. */
internal const val MAX_TRY_COUNT: Int = 3
