package spindle.speech.container.ui.repeat_sentence

import kotlinx.coroutines.CoroutineScope

// Handler that ignores each emitted value.
internal val subscribeObservablesSuspendAction: suspend (CoroutineScope, Unit) -> Unit = { _, _ ->
}
