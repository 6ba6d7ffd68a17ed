/*
 * Holds the eight views of the speech_result_row layout as final fields set once by the
 * constructor: a SpeechAssessmentView, a divider, the row and content containers, an icon and
 * title, and a score badge with its text. The static inflate and bind overloads resolve the layout
 * through ViewDataBinding.inflateInternal or ViewDataBinding.bind, defaulting to DataBindingUtil's
 * default component. No variables are declared, so a binding only exposes views.
 */
package com.taldaro.orc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.fenvalio.recording.view.SpeechAssessmentView;
import com.taldaro.orc.R;

public abstract class SpeechResultRowBinding extends ViewDataBinding {
    @NonNull
    public final SpeechAssessmentView assessmentView;

    @NonNull
    public final View divider;

    @NonNull
    public final LinearLayout row;

    @NonNull
    public final LinearLayout content;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final RelativeLayout badge;

    @NonNull
    public final TextView scoreText;

    /**
     * The subclass supplies the views it found in the layout; nothing is checked here, and
     * _localFieldCount goes unchanged to ViewDataBinding.
     */
    protected SpeechResultRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
        SpeechAssessmentView assessmentView, View divider, LinearLayout row, LinearLayout content,
        ImageView icon, TextView titleText, RelativeLayout badge, TextView scoreText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.assessmentView = assessmentView;
        this.divider = divider;
        this.row = row;
        this.content = content;
        this.icon = icon;
        this.titleText = titleText;
        this.badge = badge;
        this.scoreText = scoreText;
    }

    @NonNull
    public static SpeechResultRowBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout_ attributes are not turned into layout
        // parameters; the three-argument overload with a parent and attachToRoot false keeps them.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SpeechResultRowBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SpeechResultRowBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.speech_result_row, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static SpeechResultRowBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.speech_result_row, null, false, component);
    }

    public static SpeechResultRowBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SpeechResultRowBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the library's result, so the view must be the root of a speech_result_row layout.
        return (SpeechResultRowBinding) ViewDataBinding.bind(component, view, R.layout.speech_result_row);
    }
}
