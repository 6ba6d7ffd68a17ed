package app.analytics;

import android.annotation.SuppressLint;
import android.app.Activity;

/**
 * Static bridge that forwards analytics events to a registered {@link AnalyticsListener}.
 *
 * <p>All methods do nothing while no listener is registered.
 */
@Deprecated
public class Analytics {
    private static AnalyticsListener listener;

    /** Returns the currently registered {@link AnalyticsListener}, or {@code null}. */
    public static AnalyticsListener getListener() {
        return listener;
    }

    /**
     * Reports a screen view to the configured listener (if present).
     *
     * @param activity the currently active activity
     * @param screenName a human-friendly screen identifier
     */
    public static void trackScreen(Activity activity, String screenName) {
        // Reading the field once into a local means the null check and the call use the same
        // listener, even if setListener runs in between.
        AnalyticsListener current = listener;
        if (current != null) {
            current.trackScreen(activity, screenName);
        }
    }

    /** Reports a simple event (category + action) to the configured listener (if present). */
    public static void trackEvent(String category, String action) {
        AnalyticsListener current = listener;
        if (current != null) {
            current.trackEvent(category, action);
        }
    }

    /** Reports a timing value to the configured listener (if present). */
    public static void trackTiming(String category, String action, long value) {
        AnalyticsListener current = listener;
        if (current != null) {
            current.trackTiming(category, action, value);
        }
    }

    /** Reports an action with a label to the configured listener (if present). */
    public static void trackAction(String category, String action, String label) {
        AnalyticsListener current = listener;
        if (current != null) {
            current.trackAction(category, action, label);
        }
    }

    /**
     * The annotation applies to this method even though it sits above the Javadoc.
     */
    @SuppressLint("MissingPermission")
    /**
     * Registers an analytics listener for forwarding events to a provider.
     *
     * <p>May be called with {@code null} to clear the registered listener.
     */
    public static void setListener(AnalyticsListener listener) {
        // Replaces any earlier listener; calls already holding the old reference in a local still
        // finish on it.
        Analytics.listener = listener;
    }

    /** Reports a custom event with three text parameters and a numeric value to the configured listener. */
    public static void trackCustom(String eventName, String screenId, String itemId, long value) {
        AnalyticsListener current = listener;
        // Arguments are passed by position: eventName, screenId and itemId arrive as the
        // listener's category, action and label.
        if (current != null) current.trackCustom(eventName, screenId, itemId, value);
    }
}
