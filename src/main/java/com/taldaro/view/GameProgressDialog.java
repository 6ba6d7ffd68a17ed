package com.taldaro.view;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * A horizontal progress dialog counting prepared items from 0 up to max (downloads of books and
 * games). It cannot be cancelled by the user; the task that shows it dismisses it.
 */
@SuppressWarnings("deprecation")
public class GameProgressDialog extends ProgressDialog {

    public GameProgressDialog(Context context, String message, int max) {
        super(context);
        setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        setMessage(message);
        setMax(max);
        setProgress(0);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    /** Shows count items done. */
    public void updateProgress(int count) {
        setProgress(count);
    }
}
