/*
 * Holds the viewer's current style values in one process-wide singleton. applyStyle overwrites
 * them from a Context, either copying a ViewerStyle implementer's values or resetting to the
 * built-in defaults. The public fields are @JvmStatic vars that viewer code reads directly, and
 * they can also be set one by one. The next applyStyle call overwrites any such change. The input
 * box curl and slide backgrounds stay private and are exposed only through inputBoxBackground,
 * which chooses between them. Checkbox option drawables live in a SparseIntArray keyed by state
 * number. That array is empty until applyStyle has run at least once.
 */
package spindle.viewer.style

import android.content.Context
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.util.SparseIntArray
import android.view.Gravity
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import com.taldaro.viewer.ViewerConfig
import resources.R

object ViewerStyleConfig {
    /***********************************************************************************************
     *
     * Input Box
     *
     */
    @DrawableRes
    private var inputBoxBackgroundCurl = R.drawable.d_bg_curl_input_answer

    /**
     * Private, so it is read only through the inputBoxBackground getter.
     */
    @DrawableRes
    private var inputBoxBackgroundSlide = R.drawable.d_bg_slide_input_answer

    @DrawableRes
    @JvmStatic
    var inputBoxBackgroundCorrect = R.drawable.d_bg_slide_input_answer

    @DrawableRes
    @JvmStatic
    var inputBoxBackgroundWrong = R.drawable.d_bg_slide_input_answer

    /***********************************************************************************************
     *
     * Check View Image
     *
     */
    @DrawableRes
    @JvmStatic
    var checkImageCorrect = R.drawable.d_ic_check

    @DrawableRes
    @JvmStatic
    var checkImageWrong = R.drawable.d_ic_close

    /***********************************************************************************************
     *
     * Popup Window
     *
     */
    @JvmStatic
    var checkViewGravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL

    /***********************************************************************************************
     *
     * Multiple Choice
     *
     */
    @JvmStatic
    var useDefaultMultipleChoiceOptionStyle = true

    @LayoutRes
    @JvmStatic
    var defaultMultipleChoiceOption = R.layout.dep_view_viewer_choice_option

    @LayoutRes
    @JvmStatic
    var defaultMultipleChoicePopup = R.layout.dep_view_multi_popup

    @LayoutRes
    @JvmStatic
    var defaultMultipleChoiceSubmit = R.layout.dep_view_submit_qustion

    @LayoutRes
    @JvmStatic
    var customMultipleChoicePopup = R.layout.dep_view_multi_popup_custom

    @LayoutRes
    @JvmStatic
    var customMultipleChoiceOption = R.layout.dep_view_custom_img_option

    // Drawables keyed by multiple-choice option state (100..105), filled in applyStyle
    private val checkBoxOptionDrawable = SparseIntArray()

    /***********************************************************************************************
     *
     * Connect Line
     *
     */
    @DrawableRes
    @JvmStatic
    var connectDotStartDotBackground = R.drawable.d_bg_customsign_start

    @DrawableRes
    @JvmStatic
    var connectDotEndDotBackground = R.drawable.d_bg_customsign_end

    @DrawableRes
    @JvmStatic
    var dotToDotBackground = R.drawable.d_bg_customsign

    /**
     * Built once when the object is initialized. It draws an opaque dark gray, anti-aliased and
     * dithered stroke 3.5 units wide, as an outline only with no fill.
     */
    val DEFAULT_CONNECTED_LINE_STYLE = Paint().apply {
        this.color = Color.argb(0xff, 0x20, 0x20, 0x20)
        this.strokeWidth = 3.5f
        this.isAntiAlias = true
        this.isDither = true
        this.style = Paint.Style.STROKE
    }

    /**
     * Same look as the connected line, but dashed: the intervals 5f, 5f draw 5 units and skip 5
     * units starting at phase 0, so the pattern repeats every 10 units along the path.
     */
    val DEFAULT_CONNECTING_LINE_STYLE = Paint().apply {
        this.color = Color.argb(0xff, 0x20, 0x20, 0x20)
        this.strokeWidth = 3.5f
        this.isAntiAlias = true
        this.isDither = true
        this.style = Paint.Style.STROKE
        this.pathEffect = DashPathEffect(floatArrayOf(5f, 5f), 0f)
    }

    /**
     * Starts as the very same instance as DEFAULT_CONNECTED_LINE_STYLE, not a copy. Setting
     * properties on it also changes the default, and a later reset in applyStyle does not undo
     * those property changes.
     */
    @JvmStatic
    var connectedLineStyle: Paint = DEFAULT_CONNECTED_LINE_STYLE

    @JvmStatic
    var connectingLineStyle: Paint = DEFAULT_CONNECTING_LINE_STYLE

    /***********************************************************************************************
     *
     * Get Resources
     *
     */
    // Curl background when ViewerConfig reports the alternate layout, slide background otherwise
    @get:JvmStatic
    val inputBoxBackground get() = if (ViewerConfig.isUsingAltLayout()) inputBoxBackgroundCurl else inputBoxBackgroundSlide

    /**
     * SparseIntArray.get returns 0 for a missing key. This method returns 0 before the first
     * applyStyle call and for any type outside 100 to 105. After a default reset, for example,
     * type 103 gives d_bg_multiplechoice_btn_wrong.
     */
    @JvmStatic
    @DrawableRes
    fun getCheckBoxOptionDrawable(type: Int) = checkBoxOptionDrawable.get(type)

    /**
     * Both branches assign every mutable field and all six checkbox keys. Each call therefore
     * replaces the whole configuration, and the most recent call wins for the whole process.
     */
    @JvmStatic
    fun applyStyle(context: Context) {
        // Inside this branch the context is smart-cast to ViewerStyle, and each value is either
        // its override or the interface default.
        if (context is ViewerStyle) {
            inputBoxBackgroundSlide = context.inputBoxBackgroundSlide
            inputBoxBackgroundCurl = context.inputBoxBackgroundCurl
            inputBoxBackgroundCorrect = context.inputBoxBackgroundCorrect
            inputBoxBackgroundWrong = context.inputBoxBackgroundWrong

            checkImageCorrect = context.checkImageCorrect
            checkImageWrong = context.checkImageWrong

            checkViewGravity = context.checkViewGravity

            useDefaultMultipleChoiceOptionStyle = context.isUseDefaultMultipleChoiceOptionStyle
            defaultMultipleChoiceOption = context.defaultMultipleChoiceOption
            defaultMultipleChoicePopup = context.defaultMultipleChoicePopup
            defaultMultipleChoiceSubmit = context.defaultMultipleChoiceSubmit
            customMultipleChoicePopup = context.customMultipleChoicePopup
            customMultipleChoiceOption = context.customMultipleChoiceOption

            // put replaces any existing value for a key, so repeated calls keep exactly six
            // entries.
            checkBoxOptionDrawable.apply {
                put(100, context.checkBoxOptionUnchecked)
                put(101, context.checkBoxOptionChecked)
                put(102, context.checkBoxOptionCorrect)
                put(103, context.checkBoxOptionWrong)
                put(104, context.checkBoxOptionHighlight)
                put(105, context.checkBoxOptionSelected)
            }

            connectDotStartDotBackground = context.connectDotStartDotBackground
            connectDotEndDotBackground = context.connectDotEndDotBackground
            dotToDotBackground = context.dotToDotBackground
            connectedLineStyle = context.connectedLineStyle
            connectingLineStyle = context.connectingLineStyle
        } else {
            // The non-style branch restores the same values as the field initializers and the
            // ViewerStyle defaults. A plain Context therefore yields the same configuration as a
            // ViewerStyle with no overrides.
            inputBoxBackgroundCurl = R.drawable.d_bg_curl_input_answer
            inputBoxBackgroundSlide = R.drawable.d_bg_slide_input_answer
            inputBoxBackgroundCorrect = R.drawable.d_bg_slide_input_answer
            inputBoxBackgroundWrong = R.drawable.d_bg_slide_input_answer

            checkImageCorrect = R.drawable.d_ic_check
            checkImageWrong = R.drawable.d_ic_close

            checkViewGravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL

            useDefaultMultipleChoiceOptionStyle = true
            defaultMultipleChoiceOption = R.layout.dep_view_viewer_choice_option
            defaultMultipleChoicePopup = R.layout.dep_view_multi_popup
            defaultMultipleChoiceSubmit = R.layout.dep_view_submit_qustion
            customMultipleChoicePopup = R.layout.dep_view_multi_popup_custom
            customMultipleChoiceOption = R.layout.dep_view_custom_img_option

            checkBoxOptionDrawable.apply {
                put(100, R.drawable.d_bg_multiplechoice_btn)
                put(101, R.drawable.d_bg_multiplechoice_btn_selected)
                put(102, R.drawable.d_bg_multiplechoice_btn_correct)
                put(103, R.drawable.d_bg_multiplechoice_btn_wrong)
                put(104, R.drawable.d_bg_multiplechoice_btn_highlight)
                put(105, R.drawable.d_bg_multiplechoice_btn_check)
            }

            connectDotStartDotBackground = R.drawable.d_bg_customsign_start
            connectDotEndDotBackground = R.drawable.d_bg_customsign_end
            dotToDotBackground = R.drawable.d_bg_customsign

            // The reset reassigns the shared default Paint instances rather than building fresh
            // ones.
            connectedLineStyle = DEFAULT_CONNECTED_LINE_STYLE
            connectingLineStyle = DEFAULT_CONNECTING_LINE_STYLE
        }
    }
}
