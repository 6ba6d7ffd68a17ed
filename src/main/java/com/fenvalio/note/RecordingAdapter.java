/*
 * Lists the sentences recorded from a book and plays each one's sound_url through a single
 * AudioPlayer owned by the adapter. The playing field holds the adapter position being played.
 * setPlaying changes it and refreshes the old and new rows, so onBindViewHolder selects only the
 * playing row's icon. A row tap goes through toggle, which stops, starts or ignores depending on
 * that position. The player's completion listener and the public stop() both clear it.
 */
package com.fenvalio.note;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvalio.model.books.Book;
import com.fenvalio.rest.response.dao.Sentence;
import com.taldaro.orc.R;

import java.util.ArrayList;

import audio.AudioPlayer;

/**
 * The sentences the user recorded from a book. Tapping a row plays its recording, tapping the
 * playing row again stops it; one recording plays at a time.
 */
public class RecordingAdapter extends RecyclerView.Adapter<RecordingAdapter.Holder> {

    private final LayoutInflater inflater;

    private final Book book;

    private final ArrayList<Sentence> sentences;

    private final AudioPlayer player = new AudioPlayer();

    /** Adapter position of the recording playing, -1 when none plays. */
    private int playing = -1;

    public RecordingAdapter(Context context, Book book, ArrayList<Sentence> sentences) {
        this.inflater = LayoutInflater.from(context);
        this.book = book;
        // A null list becomes an empty one, so getItemCount returns 0 rather than throwing.
        this.sentences = sentences != null ? sentences : new ArrayList<>();
        // When a recording ends by itself, its row loses the selected icon.
        player.setOnCompletionListener(mp -> setPlaying(-1));
    }

    /** Stops the recording playing, if any. */
    public void stop() {
        player.stop();
        setPlaying(-1);
    }

    private void setPlaying(int position) {
        int previous = playing;
        playing = position;
        // Both rows are refreshed. Moving from row 2 to row 5 rebinds 2 as unselected and 5 as
        // selected. A -1 on either side skips that refresh.
        if (previous >= 0) {
            notifyItemChanged(previous);
        }
        if (position >= 0) {
            notifyItemChanged(position);
        }
    }

    private void toggle(int position) {
        // A tap on a row with no adapter position, such as one being removed, is ignored.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        if (position == playing) {
            stop();
            return;
        }
        Sentence sentence = sentences.get(position);
        // A row without a recording does nothing and leaves the current playback and its selected
        // row as they are.
        if (TextUtils.isEmpty(sentence.sound_url)) {
            return;
        }
        // The previously selected row's icon is cleared by setPlaying right after.
        player.playUrl(sentence.sound_url);
        setPlaying(position);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Holder holder = new Holder(inflater.inflate(R.layout.note_recording_item, parent, false));
        // The position is read at tap time, not bind time, so the listener still points at the
        // right sentence after rows move.
        holder.itemView.setOnClickListener(v -> toggle(holder.getAdapterPosition()));
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        Sentence sentence = sentences.get(position);
        holder.sentence.setText(sentence.sentence);
        holder.play.setSelected(position == playing);
    }

    @Override
    public int getItemCount() {
        return sentences.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView play;
        final TextView sentence;

        Holder(View view) {
            super(view);
            play = view.findViewById(R.id.note_recording_play);
            sentence = view.findViewById(R.id.note_recording_sentence);
        }
    }
}
