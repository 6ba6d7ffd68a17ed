/*
 * Parses a string as HTML into a Spanned, using legacy mode on API 24 and up and the one-argument
 * call below that.
 */
package com.fenvalio.util

import android.os.Build
import android.text.Html
import android.text.Spanned

fun String.toSpanned(): Spanned {
  return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
    Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY)
  } else {
    @Suppress("DEPRECATION")
    Html.fromHtml(this)
  }
}
