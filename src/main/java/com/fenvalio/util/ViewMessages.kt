/*
 * Helpers that show a snackbar on a view, or a toast from a string or a string resource.
 */
package com.fenvalio.util

import android.content.Context
import android.view.View
import android.widget.Toast
import androidx.annotation.StringRes
import com.google.android.material.snackbar.Snackbar

fun View.showSnackbar(
    margin: SnackbarMargin,
    message: String,
    length: Int = Snackbar.LENGTH_LONG
) {
  Snackbar.make(this, message, length).show()
}

/**
 * Resolves the resource to text and then uses makeToast, so the toast is already shown when it is
 * returned.
 */
fun Context.makeToastFromResource(@StringRes resId: Int, length: Int = Toast.LENGTH_SHORT): Toast {
  return makeToast(getString(resId), length)
}

/**
 * The returned toast has already had show called, so callers should not show it again.
 */
fun Context.makeToast(message: String, length: Int = Toast.LENGTH_SHORT): Toast {
  return Toast.makeText(this, message, length).apply {
    show()
  }
}
