package chat

import com.jallelin.model.GrammarCheckResult

/**
 * A user message that may carry a grammar suggestion, and whether its suggestion box is open.
 */
interface GrammarChecked {
    var grammarCheckResult: GrammarCheckResult?

    /** True once a grammar check result is attached. */
    val isVisible: Boolean

    /** True while the suggestion box (not the collapsed label) is shown. */
    val isSuggestionOpen: Boolean

    /** The user tapped the label or the box: the box opens or closes. */
    fun markSuggestionSeen()
}

class GrammarCheckState : GrammarChecked {
    override var grammarCheckResult: GrammarCheckResult? = null

    override val isVisible: Boolean
        get() = grammarCheckResult != null

    override var isSuggestionOpen: Boolean = false
        private set

    override fun markSuggestionSeen() {
        isSuggestionOpen = !isSuggestionOpen
    }
}
