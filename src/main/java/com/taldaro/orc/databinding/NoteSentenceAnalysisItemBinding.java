/*
 * Declares the binding for the note_sentence_analysis_item layout, exposing its nine views as
 * final fields. These include a SpeechAssessmentView, two containers, a content layout, an icon,
 * two text views and two plain View members. It has no bindable variables. Factories inflate the
 * layout or attach to an existing view, and the overloads without a component pass
 * DataBindingUtil's default component on.
 */
package com.taldaro.orc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvalio.recording.view.SpeechAssessmentView;
import com.taldaro.orc.R;

public abstract class NoteSentenceAnalysisItemBinding extends ViewDataBinding {

    @NonNull
    public final SpeechAssessmentView assessmentView;

    /**
     * Typed as a plain View, as is highlightView, so only View methods are available on it without
     * a cast.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final LinearLayout analysisContainer;

    @NonNull
    public final LinearLayout sentenceContainer;

    @NonNull
    public final View highlightView;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView sentenceText;

    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public final TextView noteText;

    /**
     * Stores the nine views handed in by a subclass; being final, they stay fixed for the
     * binding's lifetime.
     */
    protected NoteSentenceAnalysisItemBinding(Object _bindingComponent, View _root, int _localFieldCount, SpeechAssessmentView assessmentView, View divider, LinearLayout analysisContainer, LinearLayout sentenceContainer, View highlightView, ImageView iconView, TextView sentenceText, RelativeLayout contentLayout, TextView noteText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.assessmentView = assessmentView;
        this.divider = divider;
        this.analysisContainer = analysisContainer;
        this.sentenceContainer = sentenceContainer;
        this.highlightView = highlightView;
        this.iconView = iconView;
        this.sentenceText = sentenceText;
        this.contentLayout = contentLayout;
        this.noteText = noteText;
    }

    @NonNull
    public static NoteSentenceAnalysisItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NoteSentenceAnalysisItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component on; with attachToRoot false the row is not added to root,
        // as list adapters usually need.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static NoteSentenceAnalysisItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Root may be null here; then no layout parameters are taken from a parent.
        return ViewDataBinding.<NoteSentenceAnalysisItemBinding>inflateInternal(inflater, R.layout.note_sentence_analysis_item, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static NoteSentenceAnalysisItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached with no parent, so the caller must add the root to a hierarchy itself.
        return ViewDataBinding.<NoteSentenceAnalysisItemBinding>inflateInternal(inflater, R.layout.note_sentence_analysis_item, null, false, component);
    }

    public static NoteSentenceAnalysisItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NoteSentenceAnalysisItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Attaches to a view already inflated from note_sentence_analysis_item; the cast relies on
        // the view coming from that layout.
        return (NoteSentenceAnalysisItemBinding)bind(component, view, R.layout.note_sentence_analysis_item);
    }
}
