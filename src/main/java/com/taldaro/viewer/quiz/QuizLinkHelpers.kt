package com.taldaro.viewer.quiz

import android.graphics.RectF

/**
 * Checks whether the given [QuizView2] can have its answer revealed.
 *
 *
 * In order to reveal answer of a quiz,
 * - it has to be marked as *editable*
 * - if [QuizView2.isScorable] is `true`, the quiz must be scored already.
 * - the quiz must be within the given area
 *
 * @param rect [RectF] area to check if given [QuizView2] is within it.
 * @return `true` if reveal is possible for the quiz. Otherwise, `false`.
 */
internal fun QuizView2.canReveal(rect: RectF?) =
    isEditable &&
        (!isScorable || isScored) &&
        isWithin(rect)
