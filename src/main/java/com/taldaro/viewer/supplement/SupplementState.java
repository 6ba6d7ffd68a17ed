/*
 * Holds the saved view state for SupplementLayout: the ids of its open child panels, plus the
 * sheet index, the image paths and the video playback details. writeToParcel and the private
 * Parcel constructor must handle the fields in the same order and with the same types, or every
 * later field is misread. After restore, SupplementUtil turns each saved id back into an open
 * event.
 */
package com.taldaro.viewer.supplement;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

public class SupplementState extends View.BaseSavedState {

    /**
     * Child ids in child order; restoring posts one open event per id.
     */
    public int[] childIds;

    public int sheetPage;

    public String[] imagePaths;

    public String videoSource;
    public int videoType;
    public boolean playing;
    public boolean ready;
    public long videoPosition;
    public long videoDuration;

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        // The count is written ahead of the array so the reader can size its array before
        // readIntArray fills it.
        out.writeInt(childIds != null ? childIds.length : 0);
        out.writeIntArray(childIds);

        out.writeInt(sheetPage);

        out.writeInt(imagePaths != null ? imagePaths.length : 0);
        // Null paths are written as an empty array, so after a round trip imagePaths is an empty
        // array rather than null.
        out.writeStringArray(imagePaths != null ? imagePaths : new String[0]);

        // Booleans are stored as the ints 1 and 0.
        out.writeInt(playing ? 1 : 0);
        out.writeInt(ready ? 1 : 0);
        out.writeInt(videoType);
        out.writeLong(videoPosition);
        out.writeLong(videoDuration);
        out.writeString(videoSource);
    }

    public SupplementState(Parcelable superState, final SupplementLayout layout, int sheetIndex, String[] imagePaths, VideoPlayerView videoPlayer) {
        super(superState);

        childIds = new int[layout.getChildCount()];
        for (int i = 0; i < childIds.length; i++) {
            childIds[i] = layout.getChildAt(i).getId();
        }

        sheetPage = sheetIndex;
        this.imagePaths = imagePaths;

        // With no player, every video field keeps a false, zero or null value.
        playing = videoPlayer != null && videoPlayer.isVideoPlaying();
        ready = videoPlayer != null && videoPlayer.isMustWatch();
        videoType = videoPlayer != null ? videoPlayer.getVideoType() : 0;
        videoPosition = videoPlayer != null ? videoPlayer.getCurrentPosition() : 0;
        videoDuration = videoPlayer != null ? videoPlayer.getDuration() : 0;
        videoSource = videoPlayer != null ? videoPlayer.getSource() : null;
    }

    /**
     * Called by CREATOR when the system rebuilds the saved state.
     */
    private SupplementState(Parcel in) {
        super(in);
        int childCount = in.readInt();
        childIds = new int[childCount];
        in.readIntArray(childIds);

        sheetPage = in.readInt();

        int fileCount = in.readInt();
        imagePaths = new String[fileCount];
        in.readStringArray(imagePaths);

        playing = in.readInt() == 1;
        ready = in.readInt() == 1;
        videoType = in.readInt();
        videoPosition = in.readLong();
        videoDuration = in.readLong();
        videoSource = in.readString();
    }

    public static final Parcelable.Creator<SupplementState> CREATOR = new Parcelable.Creator<SupplementState>() {
        @Override
        public SupplementState createFromParcel(Parcel in) {
            return new SupplementState(in);
        }

        @Override
        public SupplementState[] newArray(int size) {
            return new SupplementState[size];
        }
    };
}
