/*
 * Shows a word's example sentences in a RecyclerView, backed by a nullable list of WordSentence
 * entries. Each entry's type string is parsed into the view type, which picks a header or a
 * sentence layout, and the matching holder is then filled from the same list position. A null list
 * is reported as zero items.
 */
package com.fenvalio.viewer.word.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenvalio.rest.response.dao.WordSentence
import com.taldaro.orc.R

class SentenceAdapter(
    private val context: Context,
    private val sentences: List<WordSentence>?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val inflater: LayoutInflater = LayoutInflater.from(context)

    /**
     * The non-null assertion relies on getItemCount being zero for a null list, so RecyclerView
     * asks for no position until a list exists.
     */
    private fun getSentence(position: Int): WordSentence {
        return sentences!![position]
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // View type 1 shows the word header, any other type a sentence
        return if (viewType == 1) {
            WordViewHolder(inflater.inflate(R.layout.sentence_header_item, parent, false))
        } else {
            SentenceViewHolder(inflater.inflate(R.layout.sentence_word_item, parent, false))
        }
    }

    override fun getItemCount(): Int {
        return sentences?.size?:0
    }

    /**
     * A type of "1" gives a header row, while "2", a missing type or a non-numeric one such as
     * "abc" (falling back to 0) all give sentence rows.
     */
    override fun getItemViewType(position: Int): Int {
        return getSentence(position).type?.toIntOrNull() ?: 0
    }

    /**
     * Dispatches on the holder's class, not the view type, since both holders read the
     * WordSentence at this position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is SentenceViewHolder) {
            holder.bind(getSentence(position))
        } else if (holder is WordViewHolder) {
            holder.bind(getSentence(position))
        }
    }

    inner class WordViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val wordView: TextView = view.findViewById<TextView>(R.id.word)!!

        fun bind(sentence: WordSentence) {
            wordView.text = sentence.word
        }
    }

    inner class SentenceViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val sentenceView: TextView = view.findViewById<TextView>(R.id.sentence)!!
        private val fromView: TextView = view.findViewById<TextView>(R.id.sentence_from)!!
        fun bind(wordSentence: WordSentence) {
            // Curly single quotes are shown as plain apostrophes
            sentenceView.text = wordSentence.sentence?.replace("\u2018", "'")?.replace("\u2019", "'")
            // serTitle, levelTitle and bookTitle are passed in that order and must line up with
            // the placeholders of sentence_from_format.
            fromView.text = context.getString(
                R.string.sentence_from_format,
                wordSentence.serTitle,
                wordSentence.levelTitle,
                wordSentence.bookTitle
            )
        }
    }
}
