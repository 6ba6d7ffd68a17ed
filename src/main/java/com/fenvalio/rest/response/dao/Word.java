/*
 * Holds a saved word with its id, memory value, text and book id, and is Parcelable so that
 * Android can pass it in a Parcel. A Word rebuilt from a Parcel has reg_time 0, because that field
 * is never written.
 */
package com.fenvalio.rest.response.dao;

import android.os.Parcel;
import android.os.Parcelable;

public class Word implements Parcelable {

    public int id;

    public int memory;

    public long reg_time;

    public String word;

    public String bid;

    //====================================================================================================================================================================================================================
    // Parcelable Implementation
    //====================================================================================================================================================================================================================

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order (id, memory, word, bid) must match the read order in the Parcel
        // constructor, or the fields will be read into the wrong places.
        dest.writeInt(this.id);
        dest.writeInt(this.memory);
        dest.writeString(this.word);
        dest.writeString(this.bid);
    }

    public Word() {
    }

    protected Word(Parcel in) {
        this.id = in.readInt();
        this.memory = in.readInt();
        this.word = in.readString();
        this.bid = in.readString();
    }

    /**
     * Android uses CREATOR to rebuild Word objects; newArray returns an array of the given size
     * that holds only nulls.
     */
    public static final Parcelable.Creator<Word> CREATOR = new Parcelable.Creator<Word>() {
        @Override
        public Word createFromParcel(Parcel source) {
            return new Word(source);
        }

        @Override
        public Word[] newArray(int size) {
            return new Word[size];
        }
    };
}
