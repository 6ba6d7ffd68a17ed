/*
 * Tracks each user's progress on exercises in the gradebook table, keyed by user id and exercise
 * id, through a single shared store. Each writer starts from createExerciseValues, adds the state
 * or flag columns it changes, and calls upsertRow. The first write for an exercise inserts the
 * row, and later writes update only the columns given. Readers go through getGradebookValue, which
 * reads one integer column for the user that UserSession returns and yields 0 when no row exists.
 */
package com.taldaro.database;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import session.UserSession;

public class GradebookStore extends SpindleDatabase {
    /**
     * These constants are used both as exercise_state values and as the 0/1 values of the
     * exercise_submitted and exercise_revealed columns.
     */
    public static final int STATE_NOT_ANSWERED = 0;
    public static final int STATE_SUBMITTED = 1;
    public static final int STATE_REVEALED = 3;
    /**
     * The lint warning is silenced because this static singleton keeps the Context passed to
     * getInstance.
     */
    @SuppressLint("StaticFieldLeak")
    private static volatile GradebookStore instance;

    public static GradebookStore getInstance(Context context) {
        if (instance == null) {
            synchronized (GradebookStore.class) {
                if (instance == null) {
                    instance = new GradebookStore(context);
                }
            }
        }
        return instance;
    }

    private GradebookStore(Context context) {
        super(context);
        this.context = context;
        tableName = "gradebook";
    }

    /**
     * The 0 default matches STATE_NOT_ANSWERED and the table's column defaults, so a missing row
     * or a failed query reads the same as a row that was never touched.
     */
    private int getGradebookValue(String exerciseId, String columnName) {
        int state = 0;
        Cursor cursor = null;
        try {
            // A one-column projection of columnName makes getInt(0) read exactly that column; if
            // several rows match, only the first is used.
            cursor = getDb().query("gradebook", toProjection(columnName), QueryClauses.byUserExercise(UserSession.getUserId(context), exerciseId), null, null, null, null);
            if (cursor != null && cursor.moveToNext()) {
                state = cursor.getInt(0);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        } finally {
            closeCursor(cursor);
        }
        return state;
    }

    private String[] toProjection(String column) {
        return new String[] {column};
    }

    /**
     * Sets both exercise_state and the submitted flag. markExerciseSubmitted sets only the flag,
     * so after it a new row reads state 0 and submitted 1.
     */
    public void submitExercise(String exerciseId) {
        String uid = UserSession.getUserId(context);
        ContentValues values = createExerciseValues(uid, exerciseId);
        values.put("exercise_state", STATE_SUBMITTED);
        values.put("exercise_submitted", STATE_SUBMITTED);
        upsertRow(QueryClauses.byUserExercise(uid, exerciseId), values);
    }

    public void markExerciseSubmitted(String exerciseId) {
        String uid = UserSession.getUserId(context);
        ContentValues values = createExerciseValues(uid, exerciseId);
        values.put("exercise_submitted", STATE_SUBMITTED);
        upsertRow(QueryClauses.byUserExercise(uid, exerciseId), values);
    }

    public void setExerciseState(String exerciseId, int state) {
        String uid = UserSession.getUserId(context);
        ContentValues values = createExerciseValues(uid, exerciseId);
        values.put("exercise_state", state);
        upsertRow(QueryClauses.byUserExercise(uid, exerciseId), values);
    }

    public boolean isExerciseRevealed(String exerciseId) {
        // The revealed flag is compared with STATE_SUBMITTED because revealExercise stores that
        // value, 1, in exercise_revealed.
        return getGradebookValue(exerciseId, "exercise_revealed") == STATE_SUBMITTED;
    }

    public boolean isExerciseSubmitted(String exerciseId) {
        return getGradebookValue(exerciseId, "exercise_submitted") == STATE_SUBMITTED;
    }

    /**
     * The state becomes STATE_REVEALED (3) and the revealed flag becomes 1, while
     * exercise_submitted keeps its stored value, or 0 on a new row.
     */
    public void revealExercise(String exerciseId) {
        String uid = UserSession.getUserId(context);
        ContentValues values = createExerciseValues(uid, exerciseId);
        values.put("exercise_state", STATE_REVEALED);
        values.put("exercise_revealed", STATE_SUBMITTED);
        upsertRow(QueryClauses.byUserExercise(uid, exerciseId), values);
    }

    /**
     * On an insert through upsertRow, the columns not set here take their table default of 0. On
     * an update, uid and exercise_id are written again with the same values.
     */
    public ContentValues createExerciseValues(String uid, String exerciseId) {
        ContentValues values = new ContentValues();
        values.put("uid", uid);
        values.put("exercise_id", exerciseId);
        return values;
    }

    /**
     * Returns 0 (STATE_NOT_ANSWERED) when the current user has no row for this exercise.
     */
    public int getExerciseState(String exerciseId) {
        return getGradebookValue(exerciseId, "exercise_state");
    }
}
