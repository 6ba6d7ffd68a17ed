/*
 * Builds a search URL from the base string resource, with the word URI-encoded and the region
 * appended as given.
 */
package com.taldaro.coursebook.search

import android.content.Context
import android.net.Uri
import com.taldaro.coursebook.R

object SearchUrls {
    fun buildSearchUrl(
        context: Context,
        word: String,
        region: String,
    ): String = context.getString(R.string.searchBaseUrl) + "/?q=${Uri.encode(word)}&region=$region"
}
