package spindle.speech.component.header

/** How much of the speech header shows: everything, or only the close button. */
enum class HeaderType {
	DEFAULT,
	ONLY_CLOSE
}
