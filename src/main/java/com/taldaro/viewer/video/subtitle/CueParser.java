/*
 * Parses SRT or WebVTT text into a SubtitleFile, with each subclass choosing the fraction
 * separator through parseTime. parseFile reads the stream line by line as UTF-8. A timing line
 * opens a cue and first flushes any pending one. A blank line flushes and resets the timing. Other
 * lines become cue text only after a timing that parsed. addCue adds a cue to the file only when
 * both times are set and some text was gathered.
 */
package com.taldaro.viewer.video.subtitle;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Shared reading of SRT and WebVTT files: blocks separated by blank lines, each with a
 * "start --> end" timing line followed by the cue text.
 */
abstract class CueParser {
    private static final Pattern TIMING = Pattern.compile("^\\s*(\\S+)\\s+-->\\s+(\\S+)");

    protected abstract TimeCode parseTime(String value);

    public SubtitleFile parseFile(String path, InputStream input) throws IOException {
        SubtitleFile file = new SubtitleFile(path);
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(input, StandardCharsets.UTF_8))) {
            String line;
            TimeCode start = null;
            TimeCode end = null;
            List<String> text = new ArrayList<>();
            while ((line = reader.readLine()) != null) {
                // Byte order marks are stripped so that one at the start of a line cannot stop the
                // anchored timing pattern from matching.
                line = line.replace("\uFEFF", "");
                Matcher m = TIMING.matcher(line);
                if (m.find()) {
                    // A timing line with no blank line before it still ends the previous cue here.
                    addCue(file, start, end, text);
                    text.clear();
                    try {
                        start = parseTime(m.group(1));
                        end = parseTime(m.group(2));
                    } catch (RuntimeException err) {
                        // A malformed time clears both ends, so the text lines that follow are
                        // dropped until the next good timing line.
                        start = null;
                        end = null;
                    }
                } else if (line.trim().isEmpty()) {
                    addCue(file, start, end, text);
                    text.clear();
                    start = null;
                    end = null;
                } else if (start != null) {
                    // Lines before any timing are skipped because start is null there, such as an
                    // SRT cue number or the WEBVTT header.
                    text.add(line);
                }
            }
            // Flushes the last cue when the input ends without a trailing blank line.
            addCue(file, start, end, text);
        }
        return file;
    }

    private static void addCue(SubtitleFile file, TimeCode start, TimeCode end, List<String> text) {
        if (start != null && end != null && !text.isEmpty()) {
            file.add(new Subtitle(String.join("\n", text), start, end));
        }
    }

    /** Parses [hh:]mm:ss(.|,)mmm. */
    static TimeCode parse(String value, char fractionSeparator) {
        String[] parts = value.trim().split(":");
        // Zero or three-plus colons throw here; a bad number makes parseInt throw, and parseFile
        // catches both.
        if (parts.length < 2 || parts.length > 3) {
            throw new IllegalArgumentException("Bad time code: " + value);
        }
        int hours = parts.length == 3 ? Integer.parseInt(parts[0]) : 0;
        int minutes = Integer.parseInt(parts[parts.length - 2]);
        String secondsPart = parts[parts.length - 1];
        int sep = secondsPart.indexOf(fractionSeparator);
        int seconds;
        int millis = 0;
        if (sep >= 0) {
            seconds = Integer.parseInt(secondsPart.substring(0, sep));
            // The fraction is padded on the right and cut to three digits: "02,5" gives 2 s and
            // 500 ms, and "02,1234" gives 123 ms.
            String fraction = (secondsPart.substring(sep + 1) + "000").substring(0, 3);
            millis = Integer.parseInt(fraction);
        } else {
            seconds = Integer.parseInt(secondsPart);
        }
        return new TimeCode(hours, minutes, seconds, millis);
    }
}
