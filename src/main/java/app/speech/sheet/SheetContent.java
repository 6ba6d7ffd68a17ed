package app.speech.sheet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * <pre>
 * Defines the content shown in a {@link SpeechSheetFragment}.
 * </pre>
 */
public interface SheetContent {

    /**
     * <pre>
     * The tag under which the sheet is shown.
     * </pre>
     *
     * @return Tag string.
     */
    String getTitle();

    /**
     * <pre>
     * Inflates a view for {@link
     * SpeechSheetFragment#onCreateView(LayoutInflater, ViewGroup, Bundle)}'s return
     * value.
     * </pre>
     *
     * @param inflater layout inflater instance.
     * @param parent inflated view's parent.
     * @param savedInstanceState contains the data it most recently supplied.
     * @return The View for the fragment's UI, or null.
     */
    View createView(@NonNull LayoutInflater inflater,
                    @Nullable ViewGroup parent,
                    @Nullable Bundle savedInstanceState);

    /**
     * <pre>
     * Controls how a view that inflated by {@link #createView} will be
     * displayed in a {@link SpeechSheetFragment}
     * </pre>
     *
     * @param view View to bind to a sheet.
     */
    void bindView(@NonNull View view);
}
