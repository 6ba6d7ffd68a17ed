/*
 * Finds quiz views and exercise markers in a view hierarchy, then checks, resets, reveals or
 * submits an exercise's quizzes. A quiz belongs to a marker when its isWithin test accepts the
 * marker's rectangle. Quizzes are searched in the quiz layer that findQuizLayer reaches by walking
 * up from the marker. Markers are ranked by getOrder for navigation. Resets, reveals and
 * submissions update the GradebookStore first and then the quizzes; reveals and submissions end by
 * posting a Progress event on the event bus.
 */
package app.quiz.util;

import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;

import com.fenvezo.wrapper.EventBusHolder;
import com.taldaro.database.GradebookStore;
import com.taldaro.viewer.layer.QuizLayer;
import com.taldaro.viewer.layer.GroupLayer;
import com.taldaro.viewer.main.BookContainer;
import com.taldaro.viewer.quiz.group.ExerciseMarker;
import com.taldaro.viewer.quiz.QuizView2;
import com.taldaro.viewer.quiz.util.QuizViewUtils;

import app.event.Progress;

import com.taldaro.orc.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Utilities for working with quizzes and markers.
 */
public class QuizUtils {

    /**
     * Climbs from the parent of group, never testing group itself, and returns the quiz groups for
     * page from the first BookContainer ancestor; once the chain reaches a null parent the
     * instanceof test fails and the result is null.
     */
    public static List<ExerciseMarker> findPageQuizGroups(String page, ViewGroup group) {
        while (group instanceof ViewGroup) {
            group = (ViewGroup)group.getParent();

            if (group instanceof BookContainer) {
                return ((BookContainer)group).findQuizGroups(page);
            }
        }
        return null;
    }

    /**
     * Checks any pending input of {@code quizzes}, saves them as checked and sums their scores.
     *
     * @param quizzes all the quizzes in the exercise.
     * @return total score of the quizzes.
     */
    private static int sumScores(List<QuizView2> quizzes) {
        // Every quiz is saved as checked, not only those with pending input; pending ones are
        // first marked checked, and only then is the score added.
        int score = 0;

        for (QuizView2 quiz : quizzes) {
            if (quiz.hasPendingInput()) {
                quiz.markChecked();
            }

            quiz.saveChecked(true);
            score += quiz.getScore();
        }

        return score;
    }

    public static void resetQuizzes(String order, GradebookStore store, List<QuizView2> quizzes) {
        // The exercise state is written to the store before any quiz is reset and exited, which
        // happens in list order.
        store.setExerciseState(order, 0);

        for (QuizView2 quiz : quizzes) {
            quiz.reset();
            quiz.onExit();
        }
    }

    public static List<QuizView2> findQuizzesInMarker(QuizLayer quizLayer, ExerciseMarker group) {
        List<QuizView2> quizzes = new ArrayList<>();

        ViewGroup.LayoutParams params = group.getLayoutParams();

        // The marker's rectangle uses its layout-param width and height rather than its measured
        // size, unlike findGroupForQuiz.
        RectF rect = new RectF(
                group.getX(), group.getY(), group.getX() + params.width, group.getY() + params.height
        );
        // Only QuizView2 children are tested, and the result keeps the layer's child order.
        for (int i = 0; i < quizLayer.getChildCount(); i += 1) {
            View v = quizLayer.getChildAt(i);

            if (!(v instanceof QuizView2)) {
                continue;
            }

            QuizView2 quiz = (QuizView2)v;

            if (quiz.isWithin(rect)) {
                quizzes.add(quiz);
            }
        }

        return quizzes;
    }

    public static List<QuizView2> findQuizzesInGroups(List<ExerciseMarker> groups) {
        List<QuizView2> quizzes = new ArrayList<>();

        for (ExerciseMarker group : groups) {
            // Markers with no reachable quiz layer are skipped. Results are appended without
            // removing duplicates, so a quiz inside two overlapping markers is listed twice.
            QuizLayer layer = findQuizLayer(group);
            if (layer == null) {
                continue;
            }

            quizzes.addAll(findQuizzesInMarker(layer, group));
        }

        return quizzes;
    }

    public static ExerciseMarker findGroupForQuiz(GroupLayer parent, QuizView2 quiz) {
        // Returns the first ExerciseMarker child, in child order, whose measured bounds the quiz
        // lies within by isWithin, or null if there is none.
        for (int i = 0; i < parent.getChildCount(); i += 1) {
            View v = parent.getChildAt(i);
            if (v instanceof ExerciseMarker) {

                RectF bounds = new RectF(
                        v.getX(), v.getY(),
                        v.getX() + v.getWidth(), v.getY() + v.getHeight()
                );

                if (quiz.isWithin(bounds)) {
                    return (ExerciseMarker)v;
                }
            }
        }

        return null;
    }

    public static int nextHigherOrder(int order, List<ExerciseMarker> groups) {
        // Finds the smallest order strictly above order, or Integer.MAX_VALUE if there is none;
        // for example, order 2 with marker orders 5, 3, 7 gives 3.
        int next = Integer.MAX_VALUE;
        for (ExerciseMarker group : groups) {
            if (order < group.getOrder() && next > group.getOrder()) {
                next = group.getOrder();
            }
        }
        return next;
    }

    public static int previousLowerOrder(int order, List<ExerciseMarker> groups) {
        // Mirror of nextHigherOrder: finds the largest order strictly below, or Integer.MIN_VALUE;
        // for example, order 5 with orders 1, 4, 9 gives 4.
        int prev = Integer.MIN_VALUE;
        for (ExerciseMarker group : groups) {
            if (order > group.getOrder() && prev < group.getOrder()) {
                prev = group.getOrder();
            }
        }
        return prev;
    }

    public static QuizLayer findQuizLayer(ExerciseMarker item) {
        ViewGroup parent = item;
        // findViewById also matches the view it is called on, so the search starts with the
        // marker's own subtree and then widens to each ancestor's; it returns null once the parent
        // chain ends.
        while (parent != null) {
            ViewGroup v = parent.findViewById(R.id.quiz_layer);
            if (v instanceof QuizLayer) {
                return (QuizLayer)v;
            }

            parent = (ViewGroup)parent.getParent();
        }

        return null;
    }

    public static boolean anyAnswered(List<QuizView2> quizzes) {
        // Stops at the first quiz with pending or typed input; an empty list gives false.
        for (QuizView2 quiz : quizzes) {
            if (quiz.hasPendingInput() || quiz.hasTypedInput()) {
                return true;
            }
        }

        return false;
    }

    public static boolean hasHigherOrder(ExerciseMarker from, List<ExerciseMarker> groups) {
        // The comparison is strict, so markers with the same order as from, including from itself,
        // do not count; hasLowerOrder applies the same rule.
        for (ExerciseMarker group : groups) {
            if (from.getOrder() < group.getOrder()) {
                return true;
            }
        }
        return false;
    }

    public static boolean hasLowerOrder(ExerciseMarker from, List<ExerciseMarker> groups) {
        for (ExerciseMarker group : groups) {
            if (from.getOrder() > group.getOrder()) {
                return true;
            }
        }
        return false;
    }

    public static boolean allPassed(List<QuizView2> quizzes) {
        // Unscored quizzes are ignored and an empty list passes; any scored quiz that cannot
        // submit fails the check.
        for (QuizView2 quiz : quizzes) {
            if (quiz.isScored() && !quiz.canSubmit()) {
                return false;
            }
        }

        return true;
    }

    public static boolean needsRetry(List<QuizView2> quizzes) {
        // Returns false at the first quiz that has unchecked pending input or is scored with no
        // pending input; it returns true only when no quiz matches, including for an empty list.
        for (QuizView2 quiz : quizzes) {
            boolean typed = quiz.hasPendingInput() && !quiz.isChecked();
            boolean answered = quiz.isScored() && !quiz.hasPendingInput();

            if (typed || answered) {
                return false;
            }
        }

        return true;
    }

    public static boolean allReviewed(List<QuizView2> quizzes) {
        // Only scored quizzes must be all correct; an empty list counts as reviewed.
        for (QuizView2 quiz : quizzes) {
            if (quiz.isScored() && !quiz.isAllCorrect()) {
                return false;
            }
        }

        return true;
    }

    public static boolean containsQuiz(List<QuizView2> group, QuizView2 item) {
        // Null or empty lists give false, and membership is by reference, not equals.
        if (group == null || group.size() <= 0) {
            return false;
        }

        for (QuizView2 quiz : group) {
            if (quiz == item) {
                return true;
            }
        }

        return false;
    }

    public static void revealQuizzes(String order, GradebookStore store, List<QuizView2> quizzes) {
        // The store is updated first, and the Reveal event is posted only after every quiz has
        // been updated.
        store.revealExercise(order);

        for (QuizView2 quiz : quizzes) {
            // Each quiz is selected only while its checked state is cleared and saved as
            // unchecked; it is then deselected and re-entered.
            quiz.setSelected(true);
            quiz.clearChecked();
            quiz.saveChecked(false);
            quiz.onFocusChanged(false);
            quiz.setSelected(false);
            quiz.onEnter();
        }

        EventBusHolder.post(new Progress.Reveal(order));
    }

    private static String buildAnswerJson(List<QuizView2> quizzes) {
        JSONArray result = new JSONArray();
        // Builds one object per quiz, in list order. The try wraps the whole loop, so a
        // JSONException drops the failing quiz and all after it, while earlier ones stay in the
        // returned array.
        try {
            for (QuizView2 quiz : quizzes) {
                JSONObject json = new JSONObject();
                json.put("page", quiz.getPageNumber());
                json.put("type", quiz.getQuizType());
                json.put("quiz_id", quiz.getQuizIndex());
                json.put("checked", quiz.isChecked());
                json.put("answer", QuizViewUtils.formatAnswerForStorage(quiz.getQuizType(), quiz.getAnswer()));

                result.put(json);
            }
        } catch (JSONException ex) {
            ex.printStackTrace();
        }

        return result.toString();
    }

    public static void submitQuizzes(String orderId, GradebookStore store, List<QuizView2> quizzes) {
        store.submitExercise(orderId);

        // Arguments are evaluated left to right, so sumScores checks and saves every quiz before
        // isExerciseRevealed and buildAnswerJson run, and the answer JSON reflects the state after
        // checking.
        EventBusHolder.post(new Progress.Submit(
                orderId, sumScores(quizzes), store.isExerciseRevealed(orderId),
                buildAnswerJson(quizzes))
        );
    }
}
