package session;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The signed-in user's credentials ("username", "password", "access_key"), kept in SharedPreferences.
 * Whether records are kept per user is set once at start from the app's login_based flag.
 */
public final class UserSession {

    private static final String PREFS_NAME = "user_session";
    private static final String KEY_USERNAME = "username";

    private static volatile boolean loginBased;

    private UserSession() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static void setLoginBased(boolean value) {
        loginBased = value;
    }

    /** True when the app works per signed-in user, so stored rows and files carry the user id. */
    public static boolean isLoggedIn() {
        return loginBased;
    }

    public static boolean isSignedIn() {
        return loginBased;
    }

    public static boolean hasUserId() {
        return loginBased;
    }

    public static String get(Context context, String key) {
        return prefs(context).getString(key, null);
    }

    public static String getString(Context context, String key) {
        return get(context, key);
    }

    public static String getValue(Context context, String key) {
        return get(context, key);
    }

    public static void put(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    /** The user id is the login id the user signed in with; empty when nobody is signed in. */
    public static String getUserId(Context context) {
        String id = get(context, KEY_USERNAME);
        return id == null ? "" : id;
    }

    public static String getUid(Context context) {
        return getUserId(context);
    }

    public static void clear(Context context) {
        prefs(context).edit().clear().apply();
    }
}
