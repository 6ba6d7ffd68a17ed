package util;

/** Range helpers; bounds are given first and last, the value in the middle. */
public final class MathUtils {

    private MathUtils() {
    }

    public static int clamp(int min, int value, int max) {
        return Math.max(min, Math.min(value, max));
    }

    public static float clamp(float min, float value, float max) {
        return Math.max(min, Math.min(value, max));
    }

    /** True when value lies in [min, max], both ends included. */
    public static boolean isBetween(int min, int value, int max) {
        return value >= min && value <= max;
    }

    /** The distance between two positions, whichever comes first. */
    public static int distance(int a, int b) {
        return Math.abs(a - b);
    }
}
