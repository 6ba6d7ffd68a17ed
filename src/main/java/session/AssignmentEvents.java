package session;

/** Bus events about assignments. */
public class AssignmentEvents {

    /** Posted after the stored assignments changed, so screens showing one reload it. */
    public static class Updated {
    }
}
