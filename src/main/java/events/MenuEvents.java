package events;

/** Bus events of the viewer's main menu and of the viewer screen around it. */
public class MenuEvents {

    /** The read-minimize button became visible. */
    public static class ReadMinimizeShownEvent {
        public ReadMinimizeShownEvent() {
        }
    }

    /** The read-minimize button was hidden. */
    public static class ReadMinimizeHiddenEvent {
        public ReadMinimizeHiddenEvent() {
        }
    }

    /** The menu asks the viewer to close. */
    public static class MenuActionEvent {
        public MenuActionEvent() {
        }
    }

    /** The menu asks the screen to request a runtime permission. */
    public static class PermissionRequestEvent {
        public final String permission;
        public final int requestCode;

        public PermissionRequestEvent(String permission, int requestCode) {
            this.permission = permission;
            this.requestCode = requestCode;
        }
    }

    /** The viewer screen paused. */
    public static class PauseEvent {
        public PauseEvent() {
        }
    }

    /** The viewer screen resumed. */
    public static class ResumeEvent {
        public ResumeEvent() {
        }
    }

    /** A menu button was chosen from outside the menu (e.g. from the page prompt). */
    public static class ButtonSelectedEvent {
        public final int button;
        public final int position;

        public ButtonSelectedEvent(int button, int position) {
            this.button = button;
            this.position = position;
        }
    }
}
