/*
 * Static holder and helpers for subtitle data that is shared between screens, together with a
 * small Parcelable that carries a path and a language. loadSubtitles parses a file into cues,
 * splitByTimestamps cuts cues at inline time tags to build Karaoke script cues, and findCueAt
 * picks the cue that covers a given time. setSubtitles and setScript store the selected cues, all
 * languages, the title and the script in static fields. VideoActivity reads these fields in
 * onCreate and writes the selection back in finish, so every caller in the process shares one
 * state.
 */
package com.taldaro.viewer.video;

import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Html;
import android.text.Spanned;

import com.taldaro.viewer.drm.ContentCipher;
import com.taldaro.viewer.video.subtitle.SrtParser;
import com.taldaro.viewer.video.subtitle.Subtitle;
import com.taldaro.viewer.video.subtitle.TimeCode;
import com.taldaro.viewer.video.subtitle.VttParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import lib.xmlparser.LObject;

/**
 * Only path and language go through the Parcel; none of the static subtitle state is parceled.
 */
public class SubtitleUtil implements Parcelable {
    public String path;

    public String language;

    private static List<Subtitle> scriptCues;

    /**
     * Keyed by three-letter language code, matching the Locale ISO3 lookups in SubtitleMenu and
     * VideoActivity.
     */
    private static Map<String, Collection<Subtitle>> subtitleMap;

    /**
     * Currently selected subtitle cues.
     */
    private static Collection<Subtitle> subtitles;

    private static String subtitleTitle;

    public static final Parcelable.Creator<SubtitleUtil> CREATOR = new Parcelable.Creator<SubtitleUtil>() {

        @Override
        public SubtitleUtil createFromParcel(Parcel source) {
            return new SubtitleUtil(source);
        }

        @Override
        public SubtitleUtil[] newArray(int size) {
            return new SubtitleUtil[size];
        }
    };

    /**
     * Indicates whether at least one subtitle language is available.
     */
    private static boolean hasSubtitles = false;

    /**
     * Indicates whether the content has a Karaoke script.
     */
    private static boolean scriptEnabled = false;

    /**
     * Reads the Path and Language values from the parsed object. A path that ends in a subtitle
     * extension is passed through ContentCipher.decrypt.
     */
    public SubtitleUtil(LObject subtitle) {
        path = subtitle.getValue("Path");
        language = subtitle.getValue("Language");

        if (path != null) {
            // SUBTITLE_EXTENSIONS is initialized when the class loads, before any constructor
            // runs, so it is ready here even though it is declared further down.
            for (String ext : SUBTITLE_EXTENSIONS) {
                if (path.endsWith(ext)) {
                    path = ContentCipher.decrypt(path);
                }
            }
        }
    }

    public static Collection<Subtitle> loadSubtitles(String path) {
        Collection<Subtitle> subtitles = null;

        try {
            File file = new File(path);
            if (file.exists()) {
                // The extension check is case-insensitive, and only ".srt" selects SrtParser; any
                // other existing file goes to VttParser. The method returns null when the file
                // does not exist or when an IOException is caught.
                if (path.toLowerCase().endsWith(".srt")) {
                    subtitles = new SrtParser().parseFile(path, new FileInputStream(file)).captions.values();
                } else {
                    subtitles = new VttParser().parseFile(path, new FileInputStream(file)).captions.values();
                }

                findCueAt(subtitles, 1000L);
            }
        } catch (IOException err) {
            err.printStackTrace();
        }

        return subtitles;
    }

    /**
     * Matches a tag such as <00:01:02.500>: two digits for each of hours, minutes and seconds, one
     * separator character, then three digits.
     */
    private static final String TIMESTAMP_PATTERN = "<\\d\\d:\\d\\d:\\d\\d.\\d\\d\\d>";

    public static Map<String, Collection<Subtitle>> getSubtitleMap() {
        return subtitleMap;
    }

    public static Collection<Subtitle> getSubtitles() {
        return subtitles;
    }

    public static List<Subtitle> getScriptCues() {
        return scriptCues;
    }

    public static List<Subtitle> loadScriptCues(String path) {
        Collection<Subtitle> subtitles = loadSubtitles(path);
        if (subtitles == null) {
            return new ArrayList<>();
        }
        return splitByTimestamps(subtitles);
    }

    /**
     * Splits each subtitle into separate cues at its inline timestamps.
     */
    public static List<Subtitle> splitByTimestamps(Collection<Subtitle> subtitles) {
        // Worked example: a cue from 1.000 to 4.000 with content
        // "Hel<00:00:02.000>lo<00:00:03.000>!" becomes ("Hel", 1.000–2.000), ("lo", 2.000–3.000)
        // and ("!", 3.000–4.000). The two tag-ended pieces get the last argument 2, and the
        // closing tail gets 1.
        Pattern p = Pattern.compile(TIMESTAMP_PATTERN);
        List<Subtitle> splitedCues = new ArrayList<>();

        for (Subtitle subtitle : subtitles) {
            String text = subtitle.content;
            Matcher m = p.matcher(text);
            TimeCode previousEnd = subtitle.start;
            // This find only tests whether any tag exists. The loop below then calls
            // find(lastEnd), which resets the matcher and searches again from index 0.
            if (m.find()) {
                int lastEnd = 0;
                while (m.find(lastEnd)) {
                    String fragment = text.substring(lastEnd, m.start());

                    int start = m.start();
                    lastEnd = m.end();
                    // start + 1 skips the '<' and lastEnd - 1 leaves out the '>', which leaves
                    // only the time text for parseTimeCode.
                    String timestamp = text.substring(start + 1, lastEnd - 1);
                    try {
                        TimeCode timecode = VttParser.parseTimeCode(timestamp);
                        splitedCues.add(new Subtitle(fragment, previousEnd, timecode, 2));
                        previousEnd = timecode;
                    } catch (Exception err) {
                        err.printStackTrace();
                    }
                }

                splitedCues.add(new Subtitle(text.substring(lastEnd), previousEnd, subtitle.end, 1));
            } else {
                // A cue with no tags is passed through unchanged.
                splitedCues.add(subtitle);
            }
        }

        return splitedCues;
    }

    public static String getSubtitleTitle() {
        return subtitleTitle;
    }

    private static final String[] SUBTITLE_EXTENSIONS = new String[]{".srt", ".vtt"};

    /**
     * Joins every cue's text with tags removed and entities decoded, using "\n" between cues and
     * none at the end. Returns an empty string when loading fails.
     */
    public static String loadPlainText(String path) {
        StringBuilder builder = new StringBuilder();
        Collection<Subtitle> subtitles = loadSubtitles(path);
        if (subtitles == null) {
            return builder.toString();
        }

        for (Subtitle subtitle : subtitles) {
            if (builder.length() > 0) {
                builder.append("\n");
            }
            builder.append(unescapeHtml(stripHtml(subtitle.content)));
        }

        return builder.toString();
    }

    /**
     * Returns the first cue, in iteration order, whose start ≤ time < end. Because the end is
     * exclusive, at exactly 2000 ms a cue covering 1000–2000 is skipped and a cue starting at 2000
     * is chosen. Returns null when nothing matches or when the collection is null.
     */
    public static Subtitle findCueAt(Collection<Subtitle> subtitles, long time) {
        if (subtitles != null) {
            for (Subtitle subtitle : subtitles) {
                if (time >= subtitle.start.getMilliseconds()
                        && time < subtitle.end.getMilliseconds()) {
                    return subtitle;
                }
            }
        }
        return null;
    }

    public static boolean hasSubtitleData() {
        return hasSubtitles;
    }

    public static boolean isScriptEnabled() {
        return scriptEnabled;
    }

    public static String unescapeHtml(String text) {
        // Only these four entities are converted; any other entity is left as written.
        return text.replaceAll("&amp;", "&")
                .replaceAll("&lt;", "<")
                .replaceAll("&gt;", ">")
                .replaceAll("&nbsp;", " ");
    }

    public static void setSubtitles(Collection<Subtitle> enabledSubtitle,
                                    Map<String, Collection<Subtitle>> allSubtitles,
                                    String title) {
        subtitles = enabledSubtitle;
        subtitleMap = allSubtitles;
        subtitleTitle = title;
        // hasSubtitles depends only on whether the map has at least one language, so it stays true
        // even when enabledSubtitle is null, meaning subtitles are turned off.
        hasSubtitles = allSubtitles != null && allSubtitles.size() > 0;
    }

    public static void setScript(List<Subtitle> script, boolean enabled) {
        scriptCues = script;
        scriptEnabled = enabled;
    }

    public static String stripHtml(String html) {
        // On API 24 and later, FROM_HTML_MODE_LEGACY gives the same result as the older
        // one-argument fromHtml: tags are dropped and entities are decoded.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY).toString();
        } else {
            @SuppressWarnings("deprecation")
            Spanned spanned = Html.fromHtml(html);
            return spanned.toString();
        }
    }

    public SubtitleUtil(String path, String language) {
        this.path = path;
        this.language = language;
    }

    /**
     * Reads in the same order that writeToParcel writes: path first, then language.
     */
    public SubtitleUtil(Parcel source) {
        path = source.readString();
        language = source.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeString(language);
    }
}
