/*
 * Remembers a playback position in milliseconds for each source string. The boolean resource
 * persist_video_history chooses the store: when it is true, positions go to a private
 * SharedPreferences file, and when it is false they go to a static map that lasts as long as the
 * process. getPosition and savePosition make the same check, so a value is read back only while
 * the same setting holds. A source with no saved entry reads as 0.
 */
package com.taldaro.viewer.video;

import android.content.Context;
import android.content.SharedPreferences;

import resources.R;

import java.util.HashMap;
import java.util.Map;

/**
 * Historian class stores and retrieves the position (ms) for the video.
 */
public class PlaybackHistory {
    private static final String PREFS_NAME = "videohistorian";

    private static Map<String, Integer> memoryPositions = new HashMap<>();

    public static int getPosition(Context context, String source) {
        if (context.getResources().getBoolean(R.bool.persist_video_history)) {
            SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
            return settings.getInt(source, 0);
        } else {
            return getMemoryPosition(source);
        }
    }

    private static int getMemoryPosition(String key) {
        // The null check comes before unboxing, because Map.get returns null for a missing key and
        // unboxing null would throw a NullPointerException.
        if (memoryPositions.get(key) != null) {
            return memoryPositions.get(key);
        }

        return 0;
    }

    public static void clearMemory() {
        // Only the in-memory store is reset; positions written to SharedPreferences are left as
        // they are.
        memoryPositions = new HashMap<>();
    }

    public static void savePosition(Context context, String source, int position) {
        if (context.getResources().getBoolean(R.bool.persist_video_history)) {
            SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = settings.edit();
            editor.putInt(source, position);
            // apply writes to disk in the background, but the SharedPreferences instance shows the
            // new value at once, so a getPosition made right after still sees it.
            editor.apply();
        } else {
            saveMemoryPosition(source, position);
        }
    }

    private static void saveMemoryPosition(String key, int position) {
        memoryPositions.put(key, position);
    }
}
