/*
 * Per-book quiz answer storage over the answered table, reached through one process-wide instance.
 * Each public method takes its WHERE clause from QueryClauses, adding the current user's id when
 * UserSession reports a login and matching on book, page or quiz alone otherwise. Reads go through
 * two cursor loops: one returns a page-ordered list, the other a SparseArray keyed by quiz index.
 * Writes go through the inherited row helpers.
 */
package com.taldaro.database;

import static com.taldaro.database.SqlUtils.*;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;

import session.UserSession;

public class AnswerStore extends BaseStore {

    private static volatile AnswerStore INSTANCE;

    private AnswerStore(Context context) {
        super(context);
        this.context = context;
        tableName = ANSWERED;
    }

    /**
     * The context passed on the first call is the one kept; contexts passed on later calls are
     * ignored.
     */
    public static AnswerStore getInstance(Context context) {
        if (INSTANCE == null) {
            synchronized (AnswerStore.class) {
                if (INSTANCE == null) {
                    INSTANCE = new AnswerStore(context);
                }
            }
        }
        return INSTANCE;
    }

    private List<AnswerRecord> queryAnswers(String selection) {
        List<AnswerRecord> answers = new ArrayList<>();
        Cursor cursor = null;
        try {
            // A RuntimeException from the query or a row read is logged, and the rows read before
            // it are returned, so callers get a possibly partial or empty list instead of that
            // exception.
            cursor = getDb().query(ANSWERED, answerColumns(), selection, null, null, null, "page");
            while(cursor != null && cursor.moveToNext()) {
                answers.add(new AnswerRecord(cursor));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        } finally {
            closeCursor(cursor);
        }
        return answers;
    }

    private SparseArray<AnswerRecord> queryAnswersByQuizIndex(String selection) {
        SparseArray<AnswerRecord> answers = new SparseArray<>();
        Cursor cursor = null;
        try {
            cursor = getDb().query(ANSWERED, answerColumns(), selection, null, null, null, "quiz_index");
            while(cursor != null && cursor.moveToNext()) {
                AnswerRecord ansRec = new AnswerRecord(cursor);
                // Rows that share a quiz index overwrite one another, so the last one read wins;
                // with rows ordered by quiz_index, two rows for index 3 leave only the second.
                answers.put(ansRec.quizIndex, ansRec);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        } finally {
            closeCursor(cursor);
        }
        return answers;
    }

    private String[] answerColumns() {
        return new String[] {
                BID, PAGE, QUIZ_INDEX, QUIZ_ANSWER, QUIZ_RESULT
        };
    }

    public void save(AnswerRecord answer) {
        // Builds the values in submit mode and inserts without checking for an existing row;
        // upsert is the path that updates a matching quiz row instead.
        ContentValues values = answer.toContentValues(true);
        if (UserSession.isLoggedIn()) {
            values.put(UID, UserSession.getUserId(context));
        }
        insertRow(values);
    }

    public List<AnswerRecord> getAnswers(String bookId) {
        // The selection depends on login state at call time, so the same book can return different
        // rows before and after a login.
        if (UserSession.isLoggedIn()) {
            return queryAnswers(QueryClauses.byUserAndBook(UserSession.getUserId(context), bookId));
        } else {
            return queryAnswers(QueryClauses.byBook(bookId));
        }
    }

    public SparseArray<AnswerRecord> getAnswersForPage(String bookId, int page) {
        if (UserSession.isLoggedIn()) {
            return queryAnswersByQuizIndex(QueryClauses.byUserBookPage(UserSession.getUserId(context), bookId, page));
        } else {
            return queryAnswersByQuizIndex(QueryClauses.byBookPage(bookId, page));
        }
    }

    public void upsert(AnswerRecord answer, boolean isSubmit) {
        ContentValues values = answer.toContentValues(isSubmit);
        if (UserSession.isLoggedIn()) {
            values.put(UID, UserSession.getUserId(context));
        }
        // The existence check and the update use the same scoping, so the update runs only when
        // the row it targets was found; otherwise a new row is inserted with the same values.
        if (hasAnswer(answer.bookId, answer.page, answer.quizIndex)) {
            if (UserSession.isLoggedIn()) {
                updateRow(QueryClauses.byUserQuiz(UserSession.getUserId(context),
                        answer.bookId, answer.page, answer.quizIndex), values);
            } else {
                updateRow(QueryClauses.byQuiz(answer.bookId, answer.page, answer.quizIndex), values);
            }
        } else {
            insertRow(values);
        }
    }

    public List<AnswerRecord> getAllAnswers() {
        // A null selection applies no filter, returning every stored answer for every user,
        // ordered by page.
        return queryAnswers(null);
    }

    public void deleteAnswer(String bid, int page, int quizIndex) {
        if (UserSession.isLoggedIn()) {
            deleteRows(QueryClauses.byUserQuiz(UserSession.getUserId(context), bid, page, quizIndex));
        } else {
            deleteRows(QueryClauses.byQuiz(bid, page, quizIndex));
        }
    }

    public boolean hasAnswer(String bid, int page, int quizIndex) {
        if (UserSession.isLoggedIn()) {
            return rowExists(QueryClauses.byUserQuiz(UserSession.getUserId(context), bid, page, quizIndex));
        } else {
            return rowExists(QueryClauses.byQuiz(bid, page, quizIndex));
        }
    }

}
