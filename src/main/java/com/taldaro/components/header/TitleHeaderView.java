/*
 * Inflates a header with a title and a close button. The title comes from the headerTitle
 * attribute or setTitle, and the caller supplies the close action.
 */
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

import com.taldaro.components.R;

public class TitleHeaderView extends FrameLayout {

    private final TextView titleView;

    public TitleHeaderView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.title_header_view, this, true);
        titleView = view.findViewById(R.id.title);
        readAttributes(context, attrs);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        // Attributes come from the TitleHeaderView styleable, and the array is recycled once the
        // title is read.
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TitleHeaderView, 0, 0);
        if (a.hasValue(R.styleable.TitleHeaderView_headerTitle)) {
            titleView.setText(a.getString(R.styleable.TitleHeaderView_headerTitle));
        }
        a.recycle();
    }

    /**
     * The close button is looked up on each call rather than kept in a field, and a new listener
     * replaces the previous one.
     */
    public void setOnCloseListener(OnClickListener listener) {
        findViewById(R.id.close_button).setOnClickListener(listener);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }
}
