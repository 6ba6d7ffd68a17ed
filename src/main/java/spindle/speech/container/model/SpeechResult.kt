package spindle.speech.container.model

/**
 * State of one transcribe / evaluate call of a speech page: nothing yet, the server's answer, or
 * why there is none.
 */
sealed class SpeechResult<out T> {
    object Idle : SpeechResult<Nothing>()

    data class Success<T>(val value: T) : SpeechResult<T>()

    sealed class Error : SpeechResult<Nothing>() {
        class NetworkError : Error()

        class Timeout : Error()
    }
}
