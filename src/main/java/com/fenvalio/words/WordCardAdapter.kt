/*
 * Lists words as clickable cards, where each row is a single TextView showing the word and a tap
 * opens that word through AppNavigator.showWord. The list starts empty and is replaced as a whole
 * by setWords.
 */
package com.fenvalio.words

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenvezo.widget.inflate
import com.fenvalio.AppNavigator
import com.fenvalio.rest.response.dao.Word
import com.taldaro.orc.R

class WordCardAdapter : RecyclerView.Adapter<WordCardAdapter.WordViewHolder>() {

    private var words: List<Word> = emptyList()

    override fun onBindViewHolder(holder: WordViewHolder, position: Int) {
        holder.bind(words[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WordViewHolder =
        WordViewHolder(parent.inflate(R.layout.word_card_item))

    /**
     * Swaps in the new list and redraws every row, since no per-item change is worked out.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setWords(words: List<Word>) {
        this.words = words
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = words.size

    class WordViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The cast requires the root view of word_card_item to be a TextView, and any other root
         * throws when the holder is created.
         */
        var wordView: TextView = view as TextView

        fun bind(word: Word) {
            wordView.text = word.word
            itemView.setOnClickListener { AppNavigator.showWord(itemView.context, word) }
        }
    }

    companion object SortOption {
        const val SORT_ALPHABETICAL = 1
        const val SORT_DATE = 2
    }
}
