package com.fenvalio.words;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvalio.AppNavigator;
import com.fenvalio.rest.response.dao.Word;
import com.taldaro.orc.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's saved words as a grid; a memorized word is shown selected. Tapping a word opens it.
 */
public class WordAdapter extends RecyclerView.Adapter<WordAdapter.Holder> {

    private final LayoutInflater inflater;

    private final List<Word> words;

    public WordAdapter(Context context, List<Word> words) {
        this.inflater = LayoutInflater.from(context);
        this.words = words != null ? new ArrayList<>(words) : new ArrayList<>();
    }

    /** Position of the word with this id, -1 when it is not in the list. */
    public int indexOf(int wordId) {
        for (int i = 0; i < words.size(); i++) {
            if (words.get(i).id == wordId) {
                return i;
            }
        }
        return -1;
    }

    /** Removes the row from the data only; the caller notifies the change. */
    public void removeItem(int position) {
        words.remove(position);
    }

    /** Marks the word memorized (memory 1) or not (0) and redraws its row. */
    public void setMemorized(int wordId, boolean memorized) {
        int position = indexOf(wordId);
        if (position >= 0) {
            words.get(position).memory = memorized ? 1 : 0;
            notifyItemChanged(position);
        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(inflater.inflate(R.layout.note_word_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        Word word = words.get(position);
        holder.text.setText(word.word);
        holder.text.setSelected(word.memory == 1);
        holder.itemView.setOnClickListener(v -> AppNavigator.INSTANCE.showWord(v.getContext(), word));
    }

    @Override
    public int getItemCount() {
        return words.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView text;

        Holder(View view) {
            super(view);
            text = (TextView) view;
        }
    }
}
