/*
 * Two empty marker classes that signal a control press and its release.
 */
package app.event;

public class ControlEvents {
    public static class ControlPressed {
        public ControlPressed() {
        }
    }

    public static class ControlReleased {
        public ControlReleased() {
        }
    }
}
