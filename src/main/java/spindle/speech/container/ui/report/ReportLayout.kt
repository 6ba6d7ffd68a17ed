package spindle.speech.container.ui.report

/** True when the line type is the single-line layout. */
private fun Int.isSingleLine(): Boolean = this == SINGLE_LINE

/**
 * The only line type value that isSingleLine treats as the single-line layout.
 */
private const val SINGLE_LINE: Int = 1
