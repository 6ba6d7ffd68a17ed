/*
 * Supplies the coursebook's quiz look as resource ids and paints. These cover input-box
 * backgrounds for curl and slide modes and for each result, the check images and where they sit,
 * and the multiple-choice layouts and option drawables. They also cover the connect-the-dots
 * backgrounds and line paints. Every getter returns a fixed value, so the class keeps no state and
 * its methods can be called in any order.
 */
package com.taldaro.coursebook.quiz

import android.graphics.Paint
import android.view.Gravity
import resources.R
import spindle.viewer.style.ViewerStyleConfig

/**
 * The coursebook reader's quiz look, read by ViewerStyleConfig.applyStyle through
 * CoursebookActivity: the viewer's quiz drawables and layouts, with the check mark shown centred
 * under the answer.
 */
class QuizDelegate {
    fun getInputBoxBackgroundCurl(): Int = R.drawable.d_bg_curl_input_answer
    fun getInputBoxBackgroundSlide(): Int = R.drawable.d_bg_slide_input_answer
    /**
     * Correct and wrong answers reuse the slide input background, so the box looks the same before
     * and after checking.
     */
    fun getInputBoxBackgroundCorrect(): Int = R.drawable.d_bg_slide_input_answer
    fun getInputBoxBackgroundWrong(): Int = R.drawable.d_bg_slide_input_answer
    fun getCheckImageCorrect(): Int = R.drawable.d_ic_check
    fun getCheckImageWrong(): Int = R.drawable.d_ic_close
    /**
     * The unchecked check image is the same drawable as the unchecked multiple-choice option.
     */
    fun getCheckImageUnchecked(): Int = R.drawable.d_bg_multiplechoice_btn
    /**
     * The flags are combined with or: the view sits on the bottom edge and is centred
     * horizontally.
     */
    fun getCheckViewGravity(): Int = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
    fun isUseDefaultMultipleChoiceOptionStyle(): Boolean = true
    fun getDefaultMultipleChoiceOption(): Int = R.layout.dep_view_viewer_choice_option
    fun getDefaultMultipleChoicePopup(): Int = R.layout.dep_view_multi_popup
    fun getDefaultMultipleChoiceSubmit(): Int = R.layout.dep_view_submit_qustion
    fun getCustomMultipleChoicePopup(): Int = R.layout.dep_view_multi_popup_custom
    fun getCustomMultipleChoiceOption(): Int = R.layout.dep_view_custom_img_option
    fun getCheckBoxOptionUnchecked(): Int = R.drawable.d_bg_multiplechoice_btn
    fun getCheckBoxOptionChecked(): Int = R.drawable.d_bg_multiplechoice_btn_selected
    fun getCheckBoxOptionCorrect(): Int = R.drawable.d_bg_multiplechoice_btn_correct
    fun getCheckBoxOptionWrong(): Int = R.drawable.d_bg_multiplechoice_btn_wrong
    fun getCheckBoxOptionHighlight(): Int = R.drawable.d_bg_multiplechoice_btn_highlight
    fun getCheckBoxOptionSelected(): Int = R.drawable.d_bg_multiplechoice_btn_check
    fun getConnectDotStartDotBackground(): Int = R.drawable.d_bg_customsign_start
    fun getConnectDotEndDotBackground(): Int = R.drawable.d_bg_customsign_end
    fun getDotToDotBackground(): Int = R.drawable.d_bg_customsign
    /**
     * Both line paints come from ViewerStyleConfig's defaults, not from resources.
     */
    fun getConnectedLineStyle(): Paint = ViewerStyleConfig.DEFAULT_CONNECTED_LINE_STYLE
    fun getConnectingLineStyle(): Paint = ViewerStyleConfig.DEFAULT_CONNECTING_LINE_STYLE
}
