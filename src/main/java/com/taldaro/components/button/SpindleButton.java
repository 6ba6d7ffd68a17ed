/*
 * Sizes a button from one of six preset styles chosen through XML attributes, using a tablet- or
 * mobile-specific style when the device matches. The constructor reads the attributes once.
 * applyStyle turns the chosen style into horizontal and vertical padding, a pixel text size and,
 * for style 5, a minimum width. The vertical paddings stay in fields so that refreshAppearance can
 * later swap only the horizontal padding. refreshLayout lets a visible button take an equal share
 * of a LinearLayout row.
 */
package com.taldaro.components.button;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;

import com.taldaro.components.R;

import device.DeviceUtils;
import com.taldaro.utils.DimenUtils;

public class SpindleButton extends AppCompatButton {

    /**
     * Default for the device-specific attributes that marks them as unset; the preset styles run
     * from 0 to 5, so -1 never clashes with one.
     */
    private static final int NO_VALUE = -1;

    private static final int STYLE_0 = 0;
    private static final int STYLE_1 = 1;
    private static final int STYLE_2 = 2;
    private static final int STYLE_3 = 3;
    private static final int STYLE_4 = 4;
    private static final int STYLE_5 = 5;

    /**
     * Vertical padding set by applyStyle during construction and reused unchanged by
     * refreshAppearance.
     */
    private int paddingTop;
    private int paddingBottom;

    public SpindleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyAttributes(context, attrs);
    }

    private void applyAttributes(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SpindleButton, 0, 0);
        // With no buttonStyle attribute the button falls back to style 2.
        int defaultStyle = ta.getInteger(R.styleable.SpindleButton_buttonStyle, STYLE_2);
        int customTabletStyle = ta.getInteger(R.styleable.SpindleButton_tabletButtonStyle, NO_VALUE);
        int customMobileStyle = ta.getInteger(R.styleable.SpindleButton_mobileButtonStyle, NO_VALUE);
        boolean expanded = ta.getBoolean(R.styleable.SpindleButton_expanded, false);
        // device-specific styles override the default one
        if (customTabletStyle != NO_VALUE && DeviceUtils.isTablet(context)) {
            defaultStyle = customTabletStyle;
        }
        // Checked after the tablet case, so if both device checks were true the mobile style would
        // win.
        if (customMobileStyle != NO_VALUE && DeviceUtils.isMobile(context)) {
            defaultStyle = customMobileStyle;
        }
        applyStyle(defaultStyle, expanded);
        ta.recycle();
    }

    private void applyStyle(int style, boolean expanded) {
        Context context = getContext();

        int paddingX;
        int textSize;

        // Any unknown style value takes the STYLE_2 branch. paddingTop and paddingBottom are kept
        // in fields so that refreshAppearance can reuse them.
        switch (style) {
            case STYLE_0:
                paddingX = DimenUtils.getPixelSize(context, R.dimen.spindle_button_style0_padding_horizontal);
                paddingTop = DimenUtils.getPixelSize(context, R.dimen.spindle_button_style0_padding_top);
                paddingBottom = DimenUtils.getPixelSize(context, R.dimen.spindle_button_style0_padding_bottom);
                textSize = DimenUtils.getPixelSize(context, R.dimen.spindle_button_style0_text_size);
                break;

            case STYLE_1:
                paddingX = DimenUtils.getPixelSize(context, R.dimen.spindle_button_style1_padding_horizontal);
                paddingTop = DimenUtils.getPixelSize(context, R.dimen.spindle_button_style1_padding_top);
                paddingBottom = DimenUtils.getPixelSize(context, R.dimen.spindle_button_style1_padding_bottom);
                textSize = DimenUtils.getPixelSize(context, R.dimen.spindle_button_style1_text_size);
                break;

            case STYLE_3:
                paddingX = DimenUtils.getPixelSize(context, R.dimen.spindle_button_style3_padding_horizontal);
                paddingTop = DimenUtils.getPixelSize(context, R.dimen.spindle_button_style3_padding_top);
                paddingBottom = DimenUtils.getPixelSize(context, R.dimen.spindle_button_style3_padding_bottom);
                textSize = DimenUtils.getPixelSize(context, R.dimen.spindle_button_style3_text_size);
                break;

            case STYLE_4:
                paddingX = DimenUtils.getPixelSize(context, R.dimen.spindle_button_style4_padding_horizontal);
                paddingTop = DimenUtils.getPixelSize(context, R.dimen.spindle_button_style4_padding_top);
                paddingBottom = DimenUtils.getPixelSize(context, R.dimen.spindle_button_style4_padding_bottom);
                textSize = DimenUtils.getPixelSize(context, R.dimen.spindle_button_style4_text_size);
                break;

            case STYLE_5:
                paddingX = DimenUtils.getPixelSize(context, R.dimen.spindle_button_style5_padding_horizontal);
                paddingTop = DimenUtils.getPixelSize(context, R.dimen.spindle_button_style5_padding_top);
                paddingBottom = DimenUtils.getPixelSize(context, R.dimen.spindle_button_style5_padding_bottom);
                textSize = DimenUtils.getPixelSize(context, R.dimen.spindle_button_style5_text_size);
                break;

            case STYLE_2:
            default:
                paddingX = DimenUtils.getPixelSize(context, R.dimen.spindle_button_style2_padding_horizontal);
                paddingTop = DimenUtils.getPixelSize(context, R.dimen.spindle_button_style2_padding_top);
                paddingBottom = DimenUtils.getPixelSize(context, R.dimen.spindle_button_style2_padding_bottom);
                textSize = DimenUtils.getPixelSize(context, R.dimen.spindle_button_style2_text_size);
                break;
        }
        // Expanded replaces only the horizontal padding; vertical padding and text size still come
        // from the style.
        if (expanded) {
            paddingX = DimenUtils.getPixelSize(context, R.dimen.spindle_button_expanded_padding_horizontal);
        }
        setPadding(paddingX, paddingTop, paddingX, paddingBottom);
        // Unit PX applies the value as given, with no further scaling by font or density settings.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

        // Only style 5 sets a minimum width; getDimension returns a float that the cast truncates,
        // so 88.7 becomes 88.
        if (style == STYLE_5) {
            float minWidth = context.getResources().getDimension(R.dimen.spindle_button_style5_min_width);
            setMinWidth((int) minWidth);
        }
    }

    /**
     * Resets left and right padding to the standard value, dropping any style or expanded
     * horizontal padding, while keeping the stored vertical padding. It does nothing unless the
     * button is VISIBLE, so INVISIBLE and GONE buttons keep their padding.
     */
    public void refreshAppearance() {
        if (getVisibility() == View.VISIBLE) {
            int horizontal = DimenUtils.getPixelSize(getContext(), R.dimen.spindle_button_standard_padding_horizontal);
            setPadding(horizontal, paddingTop, horizontal, paddingBottom);
        }
    }

    /**
     * Makes a visible button share its LinearLayout row by weight: width 0 with weight 1 lets each
     * such sibling take an equal part. The layout params must already exist and be
     * LinearLayout.LayoutParams, or the cast or the field write fails.
     */
    public void refreshLayout() {
        if (getVisibility() == View.VISIBLE) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) getLayoutParams();
            params.weight = 1;
            params.width = 0;
            setLayoutParams(params);
        }
    }
}
