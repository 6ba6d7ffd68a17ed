/*
 * Base view for a quiz widget on a page. It holds a check mark image, the quiz node and its index,
 * and persists answers in AnswerStore keyed by book id, page and quiz index. Subclasses call bind
 * first, which reads the index, then report changes through saveAnswer or submitAnswer.
 * markChecked and getScore rely on the subclass's isAllCorrect. The checked flag is cleared
 * whenever an answer is saved, cleared or reset.
 */
package com.taldaro.viewer.quiz;

import android.app.Activity;
import android.content.Context;
import android.graphics.PointF;
import android.graphics.RectF;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.taldaro.orc.R;

import app.event.QuizModels;

import com.fenvezo.wrapper.EventBusHolder;
import com.taldaro.database.AnswerRecord;
import com.taldaro.database.AnswerStore;
import com.taldaro.viewer.ViewerConfig;
import com.taldaro.viewer.layer.RectArea;
import com.taldaro.viewer.quiz.util.QuizViewUtils;
import spindle.viewer.style.ViewerStyleConfig;

import lib.xmlparser.LObject;

public abstract class QuizView2 extends FrameLayout {
    public static final String SCORABLE_KEY = "Scorable";
    public static final String ANSWER_KEY = "Answer";
    private int quizIndex = -1;
    private boolean checked = false;
    private Context context;
    private int pageNumber;
    private LObject quizData;
    private ImageView checkView;

    public interface Revealable {
        void reveal();
    }

    public QuizView2(Context pContext, int pPageNumber) {
        super(pContext);
        context = pContext;
        pageNumber = pPageNumber;
        checkView = (ImageView) QuizViewUtils.createMarkImageView(pContext, this);
        // Saving is turned off, so the framework does not save or restore this view's state.
        checkView.setSaveEnabled(false);

        addView(checkView);
        setActivated(false);
    }

    public void bind(LObject quizData, RectArea.Transform transform) {
        // A missing or non-numeric Index leaves -1, which makes saveAnswer, saveChecked and
        // clearAnswer skip the store.
        quizIndex = parseIndex(quizData);
        this.quizData = quizData;
    }

    public void placeView(View view, float x, float y, int width, int height) {
        if(view != null) {
            view.setX(x);
            view.setY(y);
            view.setLayoutParams(new FrameLayout.LayoutParams(width, height));
        }
    }

    public void attachPopup(View layer) {
        // The context must be an Activity. The view is activated even if no popup container is
        // found.
        ViewGroup popupLayer = (FrameLayout) ((Activity) getContext()).findViewById(R.id.popup_container);
        View dragView = layer.findViewById(R.id.dragHandle);

        if(popupLayer != null) {
            popupLayer.addView(layer);
        }

        if(dragView != null) {
            QuizViewUtils.makeDraggable(dragView);
        }

        setActivated(true);
    }

    public void submitAnswer(String answer) {
         // A null or empty answer deletes the stored one instead of saving it. QuizCompleted is
         // posted only when hasPendingInput is true.
         if (answer != null && !answer.equals("")) {
             saveAnswer(answer);
         } else {
             clearAnswer();
         }

        getCheckView().setImageResource(R.drawable.mark_blank);

         if (hasPendingInput()) {
             EventBusHolder.post(new QuizModels.QuizCompleted());
         }
    }

    public void saveAnswer(String encodedAnswer) {
        if(quizIndex != -1) {
            // A new record always stores checked as false, so saving a changed answer drops any
            // earlier check. The local flag is cleared even when there is no index.
            AnswerRecord record = new AnswerRecord();
            record.bookId = ViewerConfig.bookId;
            record.page = pageNumber;
            record.quizIndex = quizIndex;
            record.answer = encodedAnswer;
            record.checked = false;

            AnswerStore.getInstance(context).upsert(record, true);
        }
        checked = false;
    }

    public void saveChecked(boolean checked) {
        if(quizIndex != -1) {
            // Only the key and the checked flag are filled in, and upsert gets false where
            // saveAnswer passes true.
            AnswerRecord record = new AnswerRecord();
            record.bookId = ViewerConfig.bookId;
            record.page = pageNumber;
            record.quizIndex = quizIndex;
            record.checked = checked;

            AnswerStore.getInstance(context).upsert(record, false);
        }
    }

    public void markChecked() {
        // In CrosswordView, isAllCorrect also updates every word's icon. The result is not
        // persisted here.
        if (isAllCorrect()) {
            checkView.setImageResource(ViewerStyleConfig.getCheckImageCorrect());
        } else {
            checkView.setImageResource(ViewerStyleConfig.getCheckImageWrong());
        }

        checkView.invalidate();
        checked = true;
    }

    public void reset() {
        checkView.setImageResource(R.drawable.mark_blank);
        checked = false;
        clearAnswer();
    }

    public void clearChecked() {
        checkView.setImageResource(R.drawable.mark_blank);
        checked = false;

        // The cleared flag is written only when an answer is stored for this quiz.
        if(hasStoredAnswer()) {
            saveChecked(checked);
        }
    }

    protected void clearAnswer() {
        if(quizIndex != -1) {
            AnswerStore.getInstance(context).deleteAnswer(ViewerConfig.bookId, pageNumber, quizIndex);
        }
        checked = false;
    }

    private int parseIndex(LObject quiz) {
        int quizIndex = -1;
        try {
            // Integer.parseInt throws NumberFormatException for null as well, so a missing
            // attribute also yields -1.
            quizIndex = Integer.parseInt(quiz.getValue("Index"));
        } catch(NumberFormatException nfe) {
            nfe.printStackTrace();
        }

        return quizIndex;
    }

    protected ImageView getCheckView() {
        return checkView;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    protected PointF getPoint() {
        return new PointF(getX(), getY());
    }

    public LObject getQuizData() {
        return quizData;
    }

    public int getQuizIndex() {
        return quizIndex;
    }

    public int getScore() {
        // Returns 1 only when the quiz is scored and every part is correct, otherwise 0.
        return (isScored() && isAllCorrect()) ? 1 : 0;
    }

    protected PointF getViewPoint(View layer) {
        return new PointF(layer.getX(), layer.getY());
    }

    public boolean hasStoredAnswer() {
        return AnswerStore.getInstance(context).hasAnswer(ViewerConfig.bookId, pageNumber, quizIndex);
    }

    public boolean isScorable() {
        // Any non-empty Scorable value counts here, while isScored requires exactly "true".
        // isScored also assumes bind has set quizData.
        return (quizData != null && !TextUtils.isEmpty(quizData.getValue(SCORABLE_KEY)));
    }

    public void detachPopup() {
        ViewGroup popupLayer = (FrameLayout) ((Activity) getContext()).findViewById(R.id.popup_container);

        // The popup is found by a tag equal to the boxed quiz index, so the layer must carry that
        // tag to be removed.
        View layer = popupLayer.findViewWithTag(quizIndex);

        if(layer != null) {
            popupLayer.removeView(layer);
        }

        setActivated(false);
    }

    public abstract boolean hasPendingInput();

    public abstract boolean hasTypedInput();

    public abstract boolean isAllCorrect();

    public abstract boolean isWithin(RectF view);

    public abstract void onPageChanged(int previous, int next, int total);

    public abstract void onEnter();

    public abstract void onExit();

    public abstract boolean isEditable();

    public abstract void onPause();

    public abstract void onResume();

    public abstract void onStop();

    public abstract void onFocusChanged(boolean hasWindowFocus);

    public void onLayoutChanged(int newWidth, int newHeight) {
        //nothing to do.
    }

    public abstract String getAnswer();

    public abstract String getQuizType();

    public abstract void setStoredAnswer(String encodedAnswer);

    public boolean isChecked() {
        return checked;
    }

    public boolean isScored() {
        return "true".equals(quizData.getValue("Scorable"));
    }

    public boolean canSubmit() {
        return hasPendingInput();
    }

    public void layoutView(float x, float y, int width, int height) {
        // Moves and sizes only the check mark, not the quiz content.
        if(checkView != null) {
            checkView.setX(x);
            checkView.setY(y);
            checkView.setLayoutParams(new FrameLayout.LayoutParams(width, height));
        }
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
