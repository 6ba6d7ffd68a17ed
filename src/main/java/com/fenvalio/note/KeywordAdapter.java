/*
 * Shows a book's keywords as two kinds of row: header rows show a word, and item rows show a
 * sentence. The constructor builds the row list once through Keyword.addHeaders. Every other
 * method reads that list by position, so a row's view type, layout and text all follow the same
 * Keyword's type field.
 */
package com.fenvalio.note;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvalio.rest.response.dao.Keyword;
import com.taldaro.orc.R;

import java.util.ArrayList;

/**
 * The book's keywords: a header row with each word before the sentences that hold it.
 */
public class KeywordAdapter extends RecyclerView.Adapter<KeywordAdapter.Holder> {

    private final LayoutInflater inflater;

    private final ArrayList<Keyword> rows;

    public KeywordAdapter(Context context, ArrayList<Keyword> keywords) {
        this.inflater = LayoutInflater.from(context);
        // Positions and getItemCount refer to this list, headers included, not to the keywords
        // passed in.
        this.rows = Keyword.addHeaders(keywords);
    }

    @Override
    public int getItemViewType(int position) {
        return rows.get(position).type;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any view type other than TYPE_HEADER gets the item layout.
        int layout = viewType == Keyword.TYPE_HEADER ? R.layout.note_keyword_header : R.layout.note_keyword_item;
        return new Holder(inflater.inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        Keyword keyword = rows.get(position);
        // Both row kinds bind through the same single TextView, so only the field shown differs.
        holder.text.setText(keyword.type == Keyword.TYPE_HEADER ? keyword.word : keyword.sentence);
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView text;

        Holder(View view) {
            super(view);
            // The inflated root of both layouts must itself be a TextView, or this cast throws
            // ClassCastException.
            text = (TextView) view;
        }
    }
}
