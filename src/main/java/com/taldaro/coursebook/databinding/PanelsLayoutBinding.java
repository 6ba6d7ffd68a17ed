/*
 * Gives callers typed access to the audio, note, pen tool, quiz, record-note, search,
 * table-of-contents and video panels through final fields set once by the constructor. The short
 * static overloads add DataBindingUtil's default component and the null-parent, unattached
 * defaults. The long overloads hand off to ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * and cast the result to this class.
 */
package com.taldaro.coursebook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taldaro.coursebook.R;
import com.taldaro.coursebook.audio.AudioView;
import com.taldaro.coursebook.note.NotePopup;
import com.taldaro.coursebook.note.record.RecordNoteView;
import com.taldaro.coursebook.pentool.PentoolView;
import com.taldaro.coursebook.quiz.QuizView;
import com.taldaro.coursebook.search.SearchView;
import com.taldaro.coursebook.toc.TocPopup;
import com.taldaro.coursebook.video.VideoView;

/**
 * Binding for panels_layout. It exposes the eight panel views as fields, declares no bindable
 * variables, and always inflates or binds with R.layout.coursebook_popup.
 */
public abstract class PanelsLayoutBinding extends ViewDataBinding {

    @NonNull
    public final AudioView audioView;

    @NonNull
    public final NotePopup notePopup;

    @NonNull
    public final PentoolView pentoolView;

    @NonNull
    public final QuizView quizView;

    @NonNull
    public final RecordNoteView recordNoteView;

    @NonNull
    public final SearchView searchView;

    @NonNull
    public final TocPopup tocPopup;

    @NonNull
    public final VideoView videoView;

    /**
     * Copies every field straight from the matching argument with no null check; the subclass
     * chooses which view reaches which parameter.
     */
    protected PanelsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  AudioView audioView, NotePopup notePopup, PentoolView pentoolView, QuizView quizView,
                                  RecordNoteView recordNoteView, SearchView searchView, TocPopup tocPopup,
                                  VideoView videoView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.audioView = audioView;
        this.notePopup = notePopup;
        this.pentoolView = pentoolView;
        this.quizView = quizView;
        this.recordNoteView = recordNoteView;
        this.searchView = searchView;
        this.tocPopup = tocPopup;
        this.videoView = videoView;
    }

    @NonNull
    public static PanelsLayoutBinding inflateLayout(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attachToRoot false through the component overload.
        return inflateLayout(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PanelsLayoutBinding inflateLayout(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing a parent with attachToRoot false lets its layout params apply without adding the
        // views to it.
        return inflateLayout(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PanelsLayoutBinding inflateLayout(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Throws ClassCastException if the binding created for the layout is not a
        // PanelsLayoutBinding.
        return (PanelsLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.coursebook_popup, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static PanelsLayoutBinding inflateLayout(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (PanelsLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.coursebook_popup, null, false, component);
    }

    public static PanelsLayoutBinding bindLayout(@NonNull View view) {
        // Attaches a binding to views that are already inflated, using the default component.
        return bindLayout(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PanelsLayoutBinding bindLayout(@NonNull View view, @Nullable Object component) {
        return (PanelsLayoutBinding)ViewDataBinding.bind(component, view, R.layout.coursebook_popup);
    }
}
