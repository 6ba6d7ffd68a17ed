/*
 * Supplies a dropdown's content to DropdownDialogFragment: it creates and then binds the view, and
 * gives the alignment used for horizontal placement and the tag the fragment is shown under.
 */
package com.taldaro.components.dropdown;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface DropdownContent {

    View createContentView(@NonNull LayoutInflater inflater,
                           @Nullable ViewGroup container,
                           @Nullable Bundle savedInstanceState);

    void bindContentView(@NonNull View rootView);

    @DropdownDialogFragment.Alignment
    int getAlignment();

    String getTag();
}
