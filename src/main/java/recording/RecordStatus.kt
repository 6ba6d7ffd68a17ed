package recording

/**
 * The four states of a speech record button: ready to record, recording, the recording being
 * analysed, and finished.
 */
enum class RecordStatus {
    READY,
    RECORDING,
    ANALYSIS,
    FINISH,
}
