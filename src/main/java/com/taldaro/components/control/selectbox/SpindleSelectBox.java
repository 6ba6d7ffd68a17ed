/*
 * Shows a tap-to-open select field. Tapping the value text opens an OptionPopup of the options
 * below it, and picking one writes it into the text, stores it, notifies the listener and closes
 * the popup. The arrow icon is set to expanded on open and back to collapsed on dismiss or
 * selection. Error state switches the background, error icon and helper message together. Options
 * come from an XML string-array resource or from setOptions, and are read only when a popup opens.
 */
package com.taldaro.components.control.selectbox;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.taldaro.components.R;
import com.taldaro.components.SpindleText;
import com.taldaro.components.input.SpindleHelperText;
import com.taldaro.components.selectbox.OptionPopup;

public class SpindleSelectBox extends ConstraintLayout
        implements View.OnClickListener, PopupWindow.OnDismissListener {

    private SpindleText valueText;
    private SpindleHelperText helperText;
    private ImageView arrowIcon;
    private ImageView errorIcon;
    private String[] options;
    private OptionPopup popup;
    private OnOptionSelectedListener optionListener;
    private String selectedOption;

    public SpindleSelectBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout must be inflated before readAttributes, which sets the hint on valueText.
        inflateLayout(context, R.layout.spindle_select_box);
        readAttributes(context, attrs);
    }

    private void inflateLayout(Context context, int layout) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(layout, this, true);
        arrowIcon = view.findViewById(R.id.spindle_select_box_arrow);
        valueText = view.findViewById(R.id.spindle_select_box_text);
        valueText.setOnClickListener(this);
        helperText = view.findViewById(R.id.spindle_select_box_helper);
        errorIcon = view.findViewById(R.id.spindle_select_box_error_icon);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SpindleSelectBox, 0, 0);

        String hint = ta.getString(R.styleable.SpindleSelectBox_hint);
        // A missing hint becomes empty, so the suffix can still be appended and Html.fromHtml
        // never receives null.
        if (hint == null) {
            hint = "";
        }
        if (ta.getBoolean(R.styleable.SpindleSelectBox_appendHintSuffix, false)) {
            hint += context.getString(R.string.spindle_hint_suffix);
        }
        // The hint is parsed as HTML, so markup in the string or the suffix is rendered rather
        // than shown literally.
        valueText.setHint(Html.fromHtml(hint));

        // Integer.MIN_VALUE marks a missing options attribute; options then stay null until
        // setOptions is called.
        int optionArray = ta.getResourceId(R.styleable.SpindleSelectBox_options, Integer.MIN_VALUE);
        if (optionArray != Integer.MIN_VALUE) {
            options = context.getResources().getStringArray(optionArray);
        }
        ta.recycle();
    }

    private boolean isPopupShowing() {
        return popup != null && popup.isShowing();
    }

    /**
     * Called by the popup on a pick; resetState clears any error first and also collapses the
     * arrow before the popup is dismissed.
     */
    private void selectOption(String option) {
        resetState();
        valueText.setText(option);
        selectedOption = option;
        if (optionListener != null) {
            optionListener.onOptionSelected(option);
        }
        popup.dismiss();
    }

    /**
     * Clears the error visuals and collapses the arrow; it does not clear the text or
     * selectedOption.
     */
    public void resetState() {
        helperText.clearMessage();
        valueText.setBackgroundResource(R.drawable.spindle_select_box_background);
        errorIcon.setVisibility(GONE);
        arrowIcon.setImageResource(R.drawable.spindle_ic_arrow_collapsed);
    }

    public String getSelectedOption() {
        return selectedOption;
    }

    @Override
    public void onClick(View v) {
        // A second tap on the text while the popup is open closes it instead of opening another.
        if (isPopupShowing()) {
            popup.dismiss();
        } else {
            arrowIcon.setImageResource(R.drawable.spindle_ic_arrow_expanded);
            final SpindleSelectBox selectBox = this;
            // A new popup is built on each opening, given the current options and this box's
            // width.
            popup = new OptionPopup(v.getContext(), options, getWidth());
            popup.setOnOptionSelectedListener(selectBox::selectOption);
            popup.setOnDismissListener(selectBox);
            popup.showAsDropDown(v);
        }
    }

    @Override
    public void onDismiss() {
        arrowIcon.setImageResource(R.drawable.spindle_ic_arrow_collapsed);
    }

    public void setErrorMessage(String errorMessage) {
        helperText.setErrorMessage(errorMessage);
        valueText.setBackgroundResource(R.drawable.spindle_select_box_background_error);
        errorIcon.setVisibility(VISIBLE);
    }

    public void setOnOptionSelectedListener(OnOptionSelectedListener onOptionSelectedListener) {
        this.optionListener = onOptionSelectedListener;
    }

    public String[] getOptions() {
        return options;
    }

    public void setOptions(String[] options) {
        this.options = options;
    }

    /**
     * Disabling removes the click listener as well as disabling the text, so no popup can open.
     */
    public void setSelectable(boolean selectable) {
        valueText.setOnClickListener(selectable ? this : null);
        valueText.setEnabled(selectable);
    }

    /**
     * Sets the value without calling the listener or clearing error state, unlike a pick from the
     * popup.
     */
    public void setSelectedOption(String option) {
        selectedOption = option;
        valueText.setText(option);
    }

    public interface OnOptionSelectedListener {
        void onOptionSelected(String option);
    }
}
