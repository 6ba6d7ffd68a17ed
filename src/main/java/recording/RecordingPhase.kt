/*
 * Equality checks against RecordStatus constants; isReadyOrFinish accepts either READY or FINISH.
 */
package recording

fun RecordStatus.isAnalysis() = this == RecordStatus.ANALYSIS

fun RecordStatus.isFinish() = this == RecordStatus.FINISH

fun RecordStatus.isReady() = this == RecordStatus.READY

fun RecordStatus.isReadyOrFinish() = this == RecordStatus.READY || isFinish()

fun RecordStatus.isRecording() = this == RecordStatus.RECORDING
