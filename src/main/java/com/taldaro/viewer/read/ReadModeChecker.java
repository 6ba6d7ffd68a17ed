package com.taldaro.viewer.read;

import android.content.Context;

import com.fenvalio.viewer.read.PronunciationHelper;

/** Decides whether read-aloud mode can start on the pages shown. */
public class ReadModeChecker {

    /** Read mode needs read-aloud audio on at least one page from first to last (zero-based). */
    public static boolean canEnterReadMode(Context context, int first, int last) {
        for (int page = first; page <= last; page++) {
            if (page >= 0 && PronunciationHelper.INSTANCE.hasAudio(context, 1, page)) {
                return true;
            }
        }
        return false;
    }
}
