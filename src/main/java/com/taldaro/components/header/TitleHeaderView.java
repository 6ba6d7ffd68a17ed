package com.taldaro.components.header;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taldaro.components.AppResources;

/**
 * Header with a title and a close button.
 */
public class TitleHeaderView extends FrameLayout {

    private final TextView titleView;

    public TitleHeaderView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(AppResources.BR.TITLE_HEADER_LAYOUT, this, true);
        titleView = view.findViewById(AppResources.Ids.TITLE);
        readAttributes(context, attrs);
    }

    /**
     * Only the title attribute is read, and the TypedArray is recycled after use.
     */
    private void readAttributes(Context context, AttributeSet attrs) {
        final TypedArray a = context.obtainStyledAttributes(attrs, AppResources.RStyleable.TITLE_HEADER_VIEW, 0, 0);
        if (a.hasValue(AppResources.RStyleable.TITLE_HEADER_TITLE)) {
            titleView.setText(a.getString(AppResources.RStyleable.TITLE_HEADER_TITLE));
        }
        a.recycle();
    }

    /**
     * The button is looked up on each call, so CLOSE_BUTTON has to be in TITLE_HEADER_LAYOUT or
     * this call fails on a null view.
     */
    public void setOnCloseListener(OnClickListener listener) {
        findViewById(AppResources.Ids.CLOSE_BUTTON).setOnClickListener(listener);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }
}
