/*
 * Carries a single enabled flag reporting that a setting was switched on or off.
 */
package app.event;

public class SettingsEvents {
    public static class SettingChanged {
        public boolean enabled;

        public SettingChanged(boolean enabled) {
            this.enabled = enabled;
        }
    }
}
