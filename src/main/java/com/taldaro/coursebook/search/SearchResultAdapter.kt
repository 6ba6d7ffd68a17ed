/*
 * Shows search results as a list with one row per result, titled with its page label and subtitled
 * with its text. updateResults stores the results and keyword, and onBindViewHolder then hands
 * both to each ViewHolder.bind. Binding colours the first case-insensitive match of the keyword in
 * the text. It also makes a row click call the listener with the result's page number, not its
 * list position.
 */
package com.taldaro.coursebook.search

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenvezo.widget.inflateBinding
import com.taldaro.coursebook.R
import com.taldaro.coursebook.databinding.TitleTextBinding
import com.taldaro.database.SearchResult
import com.taldaro.viewer.ViewerConfig

class SearchResultAdapter(
    private val onItemClickListener: (Int) -> Unit,
) : RecyclerView.Adapter<SearchResultAdapter.ViewHolder>() {
    private var searchResults: List<SearchResult> = listOf()
    private var keyword: String = ""

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(
            searchResults[position],
            keyword,
            onItemClickListener
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = parent.inflateBinding<TitleTextBinding>(R.layout.coursebook_search_result_row)
        return ViewHolder(binding)
    }

    /**
     * Replaces the data that later binds read; it does not notify the adapter itself.
     */
    fun updateResults(
        searchResults: List<SearchResult>,
        keyword: String,
    ) {
        this.searchResults = searchResults
        this.keyword = keyword
    }

    override fun getItemCount() = searchResults.size

    class ViewHolder(
        private val binding: TitleTextBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(
            result: SearchResult,
            keyword: String,
            onItemClickListener: ((Int) -> Unit) = {},
        ): TitleTextBinding =
            binding.run {
                subtitleView.text = highlightKeyword(root.context, result.text, keyword)
                titleView.text = result.page.getPageText()
                // The listener receives the page number, so rows from the same page pass the same
                // value.
                root.setOnClickListener { onItemClickListener(result.page) }
                this
            }

        // Pages before the content start are labelled as preview pages.
        private fun Int.getPageText(): String =
            if (this.isContentPage()) {
                "p.${this.run { this - (ViewerConfig.contentStartIndex - 2) }}"
            } else {
                "Preview"
            }

        private fun highlightKeyword(
            context: Context,
            text: String,
            keyword: String,
        ): CharSequence {
            // Only the first match is coloured; "Cell division" with keyword "DIV" gives start 5
            // and exclusive end 8.
            val keywordStartIndex = text.indexOf(keyword, ignoreCase = true)
            val keywordEndIndex = keywordStartIndex + keyword.length
            val spannable = SpannableStringBuilder(text)
            // indexOf returns -1 when there is no match, leaving the text uncoloured.
            if (keywordStartIndex >= 0) {
                spannable.setSpan(
                    ForegroundColorSpan(
                        context.getColor(R.color.keywordHighlight)
                    ),
                    keywordStartIndex,
                    keywordEndIndex,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
                )
            }

            return spannable
        }

        private fun Int.isContentPage(): Boolean = this >= ViewerConfig.contentStartIndex
    }
}
