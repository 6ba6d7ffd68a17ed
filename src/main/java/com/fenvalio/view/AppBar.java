/*
 * Custom top bar that inflates its own layout into itself, shows a back button and a title, and
 * shows the divider only on tablets. The constructor wires the child views before it applies the
 * XML title attribute, so setTitle, setTitleAlpha and setOnCloseListener work as soon as
 * construction returns.
 */
package com.fenvalio.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;

import com.taldaro.components.SpindleText;
import com.taldaro.orc.R;
import device.DeviceUtils;

public class AppBar extends androidx.constraintlayout.widget.ConstraintLayout {
    private final ImageButton backButton;
    private final SpindleText titleView;

    public AppBar(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        final LayoutInflater inflater = LayoutInflater.from(context);
        // With attachToRoot true the layout's children are added to this bar and the returned view
        // is the bar itself, so the lookups below search its new children.
        final View appBarContent = inflater.inflate(R.layout.orc_app_bar, this, true);

        backButton = appBarContent.findViewById(R.id.appbar_back);
        titleView = appBarContent.findViewById(R.id.appbar_title);
        appBarContent.findViewById(R.id.appbar_divider).setVisibility(
            DeviceUtils.isTablet(context) ? VISIBLE : GONE);

        applyAttributes(context, attrs);
    }

    @SuppressLint("CustomViewStyleable")
    private void applyAttributes(final Context context, final AttributeSet attrs) {
        final TypedArray a =
            context.obtainStyledAttributes(attrs, R.styleable.ORCAppbar, 0, 0);
        // Without the title attribute the title keeps the layout's text.
        if (a.hasValue(R.styleable.ORCAppbar_title)) {
            titleView.setText(a.getString(R.styleable.ORCAppbar_title));
        }
        // Recycling hands back the shared attribute storage; the title string has already been
        // read out by this point.
        a.recycle();
    }

    public void setOnCloseListener(final OnClickListener listener) {
        backButton.setOnClickListener(listener);
    }

    public void setTitle(final String title) {
        titleView.setText(title);
    }

    public void setTitleAlpha(final float alpha) {
        titleView.setAlpha(alpha);
    }
}
