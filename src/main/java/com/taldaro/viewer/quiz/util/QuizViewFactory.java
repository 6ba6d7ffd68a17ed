/*
 * Builds the quiz view for a parsed quiz element, chosen by the element's name, then sizes and
 * positions it for the current page. It also reads a quiz's index and restores a saved answer onto
 * a view. createQuizView applies the area, then the layout, then the page change, in that order,
 * to each new view.
 */
package com.taldaro.viewer.quiz.util;

import android.content.Context;

import com.taldaro.database.AnswerRecord;
import com.taldaro.viewer.layer.QuizLayer;
import com.taldaro.viewer.layer.RectArea;
import com.taldaro.viewer.quiz.ChoiceView;
import com.taldaro.viewer.quiz.CheckRectView;
import com.taldaro.viewer.quiz.CrosswordView;
import com.taldaro.viewer.quiz.CustomChoiceView;
import com.taldaro.viewer.quiz.DragDropView;
import com.taldaro.viewer.quiz.DropDownView;
import com.taldaro.viewer.quiz.QuizView2;
import com.taldaro.viewer.quiz.RectView;
import com.taldaro.viewer.quiz.ShortAnswerView;
import com.taldaro.viewer.quiz.WordOrderView;

import lib.xmlparser.LObject;

public class QuizViewFactory {
  private final static String choiceTypeKey = "ChoiceType";

  public static QuizView2 createQuizView(Context context, QuizLayer quizLayer, LObject qObject, int quizIndex, RectArea rectArea, int pageNo) {
    QuizView2 quizView = null;

    // The name must be one of the seven cases, and a cbq element must resolve to "CheckRect" or
    // "Rect". Otherwise quizView stays null and the calls after the switch fail.
    switch (qObject.name) {
      case "saq":
        quizView = new ShortAnswerView(context, quizIndex, rectArea.width, rectArea.height);
        break;
      case "mcq":
        // Only the exact value "custom" selects the custom view; any other or missing ChoiceType
        // gives the standard choice view.
        if (qObject.getValue(choiceTypeKey) != null
                && qObject.getValue(choiceTypeKey).equals("custom")) {
          quizView = new CustomChoiceView(context, quizIndex, rectArea.width, rectArea.height);
        } else {
          quizView = new ChoiceView(context, quizIndex, rectArea.width, rectArea.height);
        }
        break;
      case "ddq":
        quizView = new DropDownView(context, quizIndex);
        break;
      case "woq":
        quizView = new WordOrderView(context, quizIndex, rectArea.width, rectArea.height);
        break;
      case "cdq":
        quizView = new DragDropView(context, quizIndex);
        break;
      case "cwq":
        quizView = new CrosswordView(context, quizIndex);
        break;
      case "cbq":
        String selectRect = RectArea.selectRectKey(qObject);
        if ("CheckRect".equals(selectRect)) {
          quizView = new CheckRectView(context, quizLayer, quizIndex);
        } else if ("Rect".equals(selectRect)) {
          quizView = new RectView(context, quizIndex);
        }
        break;
    }
    rectArea.applyTo(quizView);
    quizView.onLayoutChanged(rectArea.width, rectArea.height);
    quizView.onPageChanged(pageNo, rectArea.width, rectArea.height);
    return quizView;
  }

  public static int parseIndex(LObject qObj) {
    // Returns -1 when the element is null or its Index value is null or empty. A non-numeric Index
    // throws NumberFormatException.
    return (qObj != null
            && qObj.getValue("Index") != null
            && !qObj.getValue("Index").isEmpty()) ?
            Integer.parseInt(qObj.getValue("Index")) : -1;
  }

  public static void applyStoredAnswer(QuizView2 view, AnswerRecord answerRecord, boolean clearWhenNotSelected) {
    // The stored answer is always set first. A checked record marks the view. An unchecked record
    // clears it only when clearWhenNotSelected is true; otherwise the view's check state stays as
    // it was.
    if (view != null && answerRecord != null) {
      view.setStoredAnswer(answerRecord.answer);
      if (answerRecord.checked) {
        view.markChecked();
      } else if (clearWhenNotSelected) {
        view.clearChecked();
      }
    }
  }
}
