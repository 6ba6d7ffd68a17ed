/*
 * Converts quiz answers between in-memory selections and the delimited strings used for storage,
 * in matched pairs. encodeSparseEntry writes "key:i,j" items that, joined with "|",
 * parseSparseAnswers reads back. encodeChoices writes "index::text::checked" items joined with
 * "||", which splitEntries reads. The other helpers turn boolean or option arrays into comma lists
 * or display labels, using a static table from choice-type key to label array that is filled once
 * when the class loads. Every method is static and keeps no state beyond that table.
 */
package com.taldaro.viewer.quiz.util;

import android.text.TextUtils;
import android.util.SparseBooleanArray;

import com.taldaro.viewer.quiz.CheckOption;
import com.taldaro.viewer.quiz.CrosswordCell;

import app.quiz.dots.Dot;

import app.quiz.dots.StartDot;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

import lib.xmlparser.LObject;

import androidx.annotation.NonNull;

@SuppressWarnings("unused")
public class QuizAnswers {
    /**
     * StringTokenizer treats each character of a delimiter string as its own delimiter, so
     * splitting on this value also splits on a single '|' and drops empty tokens.
     */
    public static final String choiceSeparator = "||";
    public static final String answerSeparator = "|";
    public static final String fieldSeparator = "::";
    public static final String commaSeparator = ",";
    public static final char pipeChar = '|';

    private static final String lineSeparator = "\n";
    /**
     * Maps a choice-type key to its labels by option position. The arrays hold two to six entries,
     * so a position past the end of its array has no label.
     */
    private static final Map<String, String[]> choiceLabels = new HashMap<>();

    static {
        // Keys starting with "m" have six labels each, and keys starting with "s" have two to
        // four.
        choiceLabels.put("m0", new String[]{ "1", "2", "3", "4", "5", "6" });
        choiceLabels.put("m1", new String[]{ "1", "2", "3", "4", "5", "6" });
        choiceLabels.put("m2", new String[]{ "⑴", "⑵", "⑶", "⑷", "⑸", "⑹" });
        choiceLabels.put("m3", new String[]{ "a", "b", "c", "d", "e", "f" });
        choiceLabels.put("m4", new String[]{ "⒜", "⒝", "⒞", "⒟", "⒠", "⒡" });
        choiceLabels.put("m5", new String[]{ "㉠", "㉡", "㉢", "㉣", "㉤", "㉥" });
        choiceLabels.put("m6", new String[]{ "㈀", "㈁", "㈂", "㈃", "㈄", "㈅" });
        choiceLabels.put("m7", new String[]{ "가", "나", "다", "라", "마", "바" });
        choiceLabels.put("s0", new String[]{ "O", "X" });
        choiceLabels.put("s1", new String[]{ "O", "△" });
        choiceLabels.put("s2", new String[]{ "O", "X", "△" });
        choiceLabels.put("s3", new String[]{ ">", "<" });
        choiceLabels.put("s4", new String[]{ ">", "<", "=" });
        choiceLabels.put("s5", new String[]{ "+", "-", "×", "÷" });
        choiceLabels.put("s6", new String[]{ "∪", "∩" });
        choiceLabels.put("s7", new String[]{ "T", "F" });
        choiceLabels.put("s8", new String[]{ "✓", "✗" });
    }

    /** "3, 5, 6" */
    public static String selectedLabels(String choiceType, boolean[] states) {
        // Joins the labels of the true positions with ", ". For example, type "m0" with states
        // {false, false, true, false, true, true} gives "3, 5, 6". The choice type must be a key
        // in the table, and states must be no longer than its label array, because neither the
        // lookup nor the index is checked. A null states array gives "".
        StringBuilder sb = new StringBuilder();
        if (states != null) {
            for (int i = 0, m = states.length; i < m; i++) {
                if (states[i]) {
                    if (sb.length() > 0) sb.append(", ");
                    sb.append(choiceLabels.get(choiceType)[i]);
                }
            }
        }
        return sb.toString();
    }

    /**
     * Removes at most one character, and only if it matches, so "1,2,," becomes "1,2,". A null or
     * empty builder is left as it is.
     */
    public static void removeTrailing(StringBuilder sb, char trailingChar) {
        if (sb != null && sb.length() > 0) {
            char ch = sb.charAt(sb.length() - 1);
            if (ch == trailingChar) sb.deleteCharAt(sb.length() - 1);
        }
    }

    /** "1:0,1|2:0|3:0,1" */
    public static Map<Integer, SparseBooleanArray> parseSparseAnswers(String answerString) {
        // Each "|"-separated entry must contain exactly one ':', and entries with more or fewer
        // are skipped. For example, "1:0,1|2:0" yields {1 → {0, 1}, 2 → {0}}.
        Map<Integer, SparseBooleanArray> map = new HashMap<>();

        StringTokenizer tokenizer = new StringTokenizer(
                answerString, QuizAnswers.answerSeparator);
        while (tokenizer.hasMoreTokens()) {
            String entry = tokenizer.nextToken();
            String[] pair = entry.split(":");
            if (pair != null && pair.length == 2) {
                try {
                    int dragIndex = Integer.valueOf(pair[0]);
                    String[] indexes = pair[1].split(",");
                    SparseBooleanArray selectedArray = new SparseBooleanArray();
                    for (String e : indexes) {
                        selectedArray.put(Integer.valueOf(e), true);
                    }
                    // The entry is stored only after every index has parsed, so one bad number
                    // drops the whole entry. A later entry with the same key replaces an earlier
                    // one.
                    map.put(dragIndex, selectedArray);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        }
        return map;
    }
    /** "1::drag_img_1::1||0::drag_img_1::1||00::drag_img_1::1" */
    public static List<String[]> splitEntries(String entryString) {
        // Keeps only entries that split into exactly three "::" fields. For example,
        // "0::a::1||x::y" gives one array {"0", "a", "1"}. Fields stay as text, so "00" is not
        // turned into "0".
        StringTokenizer tokenizer = new StringTokenizer(
                entryString, QuizAnswers.choiceSeparator);
        List<String[]> entries = new ArrayList<>();

        while (tokenizer.hasMoreTokens()) {
            String entry = tokenizer.nextToken();
            String[] fields = entry.split(QuizAnswers.fieldSeparator);
            if (fields != null && fields.length == 3) {
                entries.add(fields);
            }
        }
        return entries;
    }

    /**
     * Returns the table's own array, or null for an unknown key.
     */
    public static String[] getChoiceLabels(String choiceType) {
        return choiceLabels.get(choiceType);
    }

    /**
     * The regex split drops trailing empty strings, so "1,2," gives two items. The value must not
     * be null.
     */
    public static String[] splitCsv(String value) {
        return value.split(commaSeparator);
    }

    @NonNull
    public static String encodeIndexes(List<Dot> dots) {
        // Writes each dot's index with commas between and none at the end. Indexes 3 and 1 give
        // "3,1", and an empty list gives "".
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < dots.size(); i++) {
            sb.append(dots.get(i).getIndex());
            if (i + 1 < dots.size()) sb.append(commaSeparator);
        }
        return sb.toString();
    }

    public static List<Integer> readAnswerIndexes(LObject qObj) {
        // Reads the comma list in the Answer attribute, so "2,4" gives [2, 4]. Empty tokens from
        // ",," are skipped, but a token with spaces or letters throws NumberFormatException, which
        // is not caught here.
        String answer = qObj.getValue("Answer");
        StringTokenizer tokenizer = new StringTokenizer(answer, commaSeparator);
        List<Integer> indexList = new ArrayList<>();
        if (tokenizer.countTokens() > 0) {
            indexList = new ArrayList<>();
            while (tokenizer.hasMoreTokens()) {
                indexList.add(Integer.valueOf(tokenizer.nextToken()));
            }
        }
        return indexList;
    }

    public static String joinLines(List<String> lines) {
        // Puts a newline between lines and none after the last one. A null list gives "".
        StringBuilder sb = new StringBuilder();
        if (lines != null) {
            for (int i = 0, m = lines.size(); i < m; i++) {
                sb.append(lines.get(i));
                if (i + 1 != lines.size()) sb.append(lineSeparator);
            }
        }
        return sb.toString();
    }

    public static String encodeCheckStates(CheckOption[] options) {
        // Writes "index:checked" pairs such as "0:true,1:false". This is the form
        // formatAnswerForStorage reads for cbq.
        StringBuilder sb = new StringBuilder();
        if (options != null) {
            for (int i = 0, n = options.length; i < n; i++) {
                sb.append(options[i].getIndex()).append(":").append(options[i].isChecked());
                if (i + 1 < options.length) sb.append(",");
            }
        }
        return sb.toString();
    }

    public static String encodeOneBasedIndexes(boolean[] states) {
        // Writes positions counted from 1, each followed by a comma, so {true, false, true} gives
        // "1,3,". For mcq, formatAnswerForStorage later drops that last comma.
        StringBuilder sb = new StringBuilder();
        if (states != null) {
            for (int i = 0, n = states.length; i < n; i++) {
                if (states[i]) sb.append(i + 1).append(",");
            }
        }
        return sb.toString();
    }

    public static String joinAnswers(List<StartDot> startDotList) {
        // Skips null or empty answers and puts "|" between the rest. For example, "a", "", "b"
        // give "a|b".
        StringBuilder sb = new StringBuilder();
        if (startDotList != null && startDotList.size() > 0) {
            for (StartDot startDot : startDotList) {
                String answer = startDot.getAnswer();
                if (!TextUtils.isEmpty(answer)) {
                    sb.append(answer).append(answerSeparator);
                }
            }
        }
        // Removing the one trailing pipe after the loop means the loop does not need to know which
        // non-empty answer comes last.
        removeTrailing(sb, pipeChar);
        return sb.toString();
    }

    public static String encodeSparseEntry(int key, SparseBooleanArray selectedList) {
        // Writes "key:i,j" using only indexes whose value is true, which is one entry of
        // parseSparseAnswers' input. For example, key 2 with {0:true, 3:true} gives "2:0,3". A
        // null or empty array gives "", but if every value is false the result is "2:".
        StringBuilder sb = new StringBuilder();
        if (selectedList != null && selectedList.size() > 0) {
            sb.append(key).append(":");

            for (int i = 0; i < selectedList.size(); i++) {
                int index = selectedList.keyAt(i);
                Boolean state = selectedList.get(index);
                if (state != null && state) sb.append(index).append(",");
            }
            removeTrailing(sb, ',');
        }
        return sb.toString();
    }

    public static String encodeChoices(CrosswordCell[] cellViews) {
        // Each cell with non-empty input becomes "index::input::checked", and the items are joined
        // by "||", the layout splitEntries reads. Cells without input are left out, and cellViews
        // must not be null.
        StringBuilder sb = new StringBuilder();
        for (CrosswordCell cellView : cellViews) {
            String userInput = cellView.getUserInput();
            if (!TextUtils.isEmpty(userInput)) {
                if (sb.length() > 0) sb.append(choiceSeparator);
                sb.append(cellView.getIndex()).append(fieldSeparator);
                sb.append(userInput).append(fieldSeparator);
                sb.append(cellView.isChecked());
            }
        }
        return sb.toString();
    }
}
