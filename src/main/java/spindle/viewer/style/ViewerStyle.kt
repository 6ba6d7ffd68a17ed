/*
 * Gives an app one place to restyle the viewer: every getter returns an Android drawable or layout
 * resource ID, a gravity value or a Paint, and each has a default. An implementer overrides only
 * the getters it wants changed. ViewerStyleConfig.applyStyle reads every getter when it is given a
 * Context that implements this interface. It copies the values into its own shared fields, where
 * the viewer reads them afterwards. Values are read once per applyStyle call, so changing what a
 * getter returns has no effect until applyStyle runs again.
 */
package spindle.viewer.style

import android.graphics.Paint
import android.view.Gravity
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import resources.R

/**
 * Implemented by a Context, since applyStyle only reads these values after checking that its
 * Context argument is a ViewerStyle.
 */
interface ViewerStyle {
    /***********************************************************************************************
     *
     * Input Box
     *
     */
    @get:DrawableRes
    val inputBoxBackgroundCurl: Int
        get() = R.drawable.d_bg_curl_input_answer

    @get:DrawableRes
    val inputBoxBackgroundSlide: Int
        get() = R.drawable.d_bg_slide_input_answer

    /**
     * Correct and wrong both default to the same slide drawable as inputBoxBackgroundSlide, so
     * without overrides the input box background looks the same whatever the answer state.
     */
    @get:DrawableRes
    val inputBoxBackgroundCorrect: Int
        get() = R.drawable.d_bg_slide_input_answer

    @get:DrawableRes
    val inputBoxBackgroundWrong: Int
        get() = R.drawable.d_bg_slide_input_answer

    /***********************************************************************************************
     *
     * Check View Image
     *
     */
    @get:DrawableRes
    val checkImageCorrect: Int
        get() = R.drawable.d_ic_check

    @get:DrawableRes
    val checkImageWrong: Int
        get() = R.drawable.d_ic_close

    /***********************************************************************************************
     *
     * Popup Window
     *
     */
    val checkViewGravity: Int
        get() = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL

    /***********************************************************************************************
     *
     * Multiple Choice
     *
     */
    val isUseDefaultMultipleChoiceOptionStyle: Boolean
        get() = true

    @get:LayoutRes
    val defaultMultipleChoiceOption: Int
        get() = R.layout.dep_view_viewer_choice_option

    @get:LayoutRes
    val defaultMultipleChoicePopup: Int
        get() = R.layout.dep_view_multi_popup

    @get:LayoutRes
    val defaultMultipleChoiceSubmit: Int
        get() = R.layout.dep_view_submit_qustion

    @get:LayoutRes
    val customMultipleChoicePopup: Int
        get() = R.layout.dep_view_multi_popup_custom

    @get:LayoutRes
    val customMultipleChoiceOption: Int
        get() = R.layout.dep_view_custom_img_option

    /**
     * These six checkbox getters are stored by applyStyle in this order under the keys 100 to 105.
     * Unchecked is 100 and selected is 105.
     */
    @get:DrawableRes
    val checkBoxOptionUnchecked: Int
        get() = R.drawable.d_bg_multiplechoice_btn

    @get:DrawableRes
    val checkBoxOptionChecked: Int
        get() = R.drawable.d_bg_multiplechoice_btn_selected

    @get:DrawableRes
    val checkBoxOptionCorrect: Int
        get() = R.drawable.d_bg_multiplechoice_btn_correct

    @get:DrawableRes
    val checkBoxOptionWrong: Int
        get() = R.drawable.d_bg_multiplechoice_btn_wrong

    @get:DrawableRes
    val checkBoxOptionHighlight: Int
        get() = R.drawable.d_bg_multiplechoice_btn_highlight

    @get:DrawableRes
    val checkBoxOptionSelected: Int
        get() = R.drawable.d_bg_multiplechoice_btn_check

    /***********************************************************************************************
     *
     * Connect Line
     *
     */
    @get:DrawableRes
    val connectDotStartDotBackground: Int
        get() = R.drawable.d_bg_customsign_start

    @get:DrawableRes
    val connectDotEndDotBackground: Int
        get() = R.drawable.d_bg_customsign_end

    @get:DrawableRes
    val dotToDotBackground: Int
        get() = R.drawable.d_bg_customsign

    /**
     * The default returns the single Paint instance held by ViewerStyleConfig rather than a new
     * one. Setting properties on the Paint this returns therefore changes the default line style
     * for every user of it.
     */
    val connectedLineStyle: Paint
        get() = ViewerStyleConfig.DEFAULT_CONNECTED_LINE_STYLE

    val connectingLineStyle: Paint
        get() = ViewerStyleConfig.DEFAULT_CONNECTING_LINE_STYLE
}
