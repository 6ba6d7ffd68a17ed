/*
 * Keeps one shared quiz input view inside the activity's quiz input container, and tracks whether
 * it is showing, through static state. show submits any answer still open, adds the view if the
 * container lacks it, then sets position, text and listener. hide closes the input, empties the
 * container and clears the state.
 */
package com.taldaro.viewer.quiz.util;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.taldaro.orc.R;

@SuppressWarnings("WeakerAccess")
public class QuizInputOverlay {
  private static QuizInput quizInput;
  private static boolean visible;

  protected static ViewGroup getContainer(Context context) {
    // The context must be an Activity, or the cast fails.
    Activity activity = (Activity) context;
    return (FrameLayout) activity.findViewById(R.id.quiz_input_container);
  }

  private static void addInputView(Context context) {
    Activity activity = (Activity) context;
    FrameLayout container = activity.findViewById(R.id.quiz_input_container);
    quizInput = (QuizInput) LayoutInflater.from(context).inflate(R.layout.quiz_input, null);
    container.addView(quizInput);
  }

  public static void hide(Context context) {
    ViewGroup container = getContainer(context);
    QuizInput quizInput = container.findViewById(R.id.quiz_input);
    if (quizInput != null) quizInput.closeInput();

    // Removes every child of the container, not only the input view.
    container.removeAllViews();
    QuizInputOverlay.quizInput = null;
    visible = false;
  }

  public static void markHidden() {
    // Clears only the flag; the view stays in the container and the reference is kept.
    visible = false;
  }

  public static boolean isVisible() {
    return visible;
  }

  private static void prepareInput(Context context) {
    // An answer still open from an earlier show is submitted before the input is reused.
    if (visible && quizInput != null) {
      quizInput.submitAnswer();
    }
    if (getContainer(context).findViewById(R.id.quiz_input) == null) {
      addInputView(context);
    }
  }

  public static void show(Context context,
                          String answerText,
                          float quizY,
                          AnswerListener listener) {
    prepareInput(context);

    quizInput.setQuizY(quizY);
    quizInput.setAnswerText(answerText);
    quizInput.setOnAnswerListener(listener);

    visible = true;
  }

  public interface AnswerListener {
    void onAnswerSubmitted(String answerText);
    void onAnswerEdited(String answerText);
    void onAnswerCleared(String answerText);
  }
}
