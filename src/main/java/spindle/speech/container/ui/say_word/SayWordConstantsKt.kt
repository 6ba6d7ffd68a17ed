package spindle.speech.container.ui.say_word

/** Maximum number of tries. */
private const val MAX_TRY_COUNT: Int = 3
