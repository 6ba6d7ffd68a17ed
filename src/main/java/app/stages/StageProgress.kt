/*
 * Drives a row of stage images through selected and enabled flags. Implementers supply the stages
 * list. The default methods index that list by position, warmup first through wrapup last, so its
 * order must match the stage order.
 */
package app.stages

import android.widget.ImageView

interface StageProgress {

  var stages: List<ImageView>

  fun setSelectedStates(
    warmup: Boolean,
    listen: Boolean,
    read: Boolean,
    speak: Boolean,
    wrapup: Boolean
  ) {
    // Each image takes the flag at its own index, so a list longer than five throws.
    stages.forEachIndexed { index, stage ->
      stage.isSelected = listOf(
        warmup,
        listen,
        read,
        speak,
        wrapup
      )[index]
    }
  }

  fun enableAll() {
    stages.forEach { it.isEnabled = true }
  }

  fun setStageSelected(stage: Int, complete: Boolean) {
    // For example, stage 3 maps to index 2, and any value outside 1..5 throws.
    val stageIndex = toStageIndex(stage)
    stages[stageIndex].isSelected = complete
  }

  fun markAllCompleted() {
    stages.forEach {
      it.isSelected = true
      it.isEnabled = false
    }
  }

  fun setEnabledStates(
    warmup: Boolean,
    listen: Boolean,
    read: Boolean,
    speak: Boolean,
    wrapup: Boolean
  ) {
    stages.forEachIndexed { index, stage ->
      stage.isEnabled = listOf(
        warmup,
        listen,
        read,
        speak,
        wrapup
      )[index]
      // The same flag also sets selection, so an enabled stage is always shown selected.
      stage.isSelected = listOf(
        warmup,
        listen,
        read,
        speak,
        wrapup
      )[index]
    }
  }

  // Maps a 1-based stage number to its position in stages.
  private fun toStageIndex(stage: Int) =
    when (stage) {
      1 -> 0
      2 -> 1
      3 -> 2
      4 -> 3
      5 -> 4
      else -> throw IndexOutOfBoundsException("Stage $stage is not supported")
    }
}
