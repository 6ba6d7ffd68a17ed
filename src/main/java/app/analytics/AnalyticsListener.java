package app.analytics;

import android.app.Activity;

import java.util.Map;

/**
 * Simple interface used by {@link Analytics} to forward events to a concrete analytics backend.
 *
 * <p>If no listener is registered the static analytics helper is a no-op.
 */
@Deprecated
public interface AnalyticsListener {
    /**
     * Report a screen view for the provided activity and screen id.
     *
     * @param activity foreground activity
     * @param screenId identifier for the screen
     */
    void trackScreen(Activity activity, String screenId);

    /**
     * Report a simple event identified by category and action.
     */
    void trackEvent(String category, String action);

    /**
     * Report a timing measurement for the given category/action and value.
     */
    void trackTiming(String category, String action, long value);

    /** Report a user action with a label. */
    void trackAction(String category, String action, String label);

    /** Custom event with category/action/label and numeric value. */
    void trackCustom(String category, String action, String label, long value);

    /**
     * Sets user specific properties.
     *
     * @param properties property names mapped to their values
     */
    void setUserProperties(Map<String, String> properties);
}
