/*
 * Decides whether layer objects parsed from XML fall inside a hotspot's bounds. Each question type
 * stores rectangles as a comma-separated Rect value, either on itself or on its child entries.
 * Every check funnels into isRectInside, which demands full containment, so partial overlap counts
 * as a miss.
 */
package app.layer;

import java.util.List;

import lib.xmlparser.LObject;

/**
 * Hotspot hit testing
 */
public class HotspotHitTest {
    /**
     * Only these six names count as interactive; every other name, including the question types,
     * returns false.
     */
    public static boolean isInteractiveType(LObject layerObject) {
        switch (layerObject.name) {
            case "rta":
            case "web":
            case "scorm":
            case "image":
            case "audio":
            case "video":
                return true;
            default:
                return false;
        }
    }

    /**
     * The single-rect types mcq, woq and saq test their own Rect. For cbq, ddq and cdq every child
     * rect must lie inside, and cdq also needs both its start and end dot lists to be non-empty.
     * Unknown names are never hits.
     */
    public static boolean isElementHit(LayerParams hotspotBound, LObject node) {
        boolean hit = true;

        switch (node.name) {
            case "mcq":
                String rectValue = node.getValue("Rect");
                String[] values = rectValue.split(",");
                hit = isRectInside(values, hotspotBound);
                break;
            case "cbq":
                List<LObject> options = node.getChildArray("option");
                hit = allRectsHit(options, hotspotBound);
                break;
            case "cdq":
                List<LObject> startdots = node.getChildArray("startdot");
                List<LObject> enddots = node.getChildArray("enddot");
                hit = allRectsHit(startdots, hotspotBound) && allRectsHit(enddots, hotspotBound);
                break;
            case "ddq":
                List<LObject> dots = node.getChildArray("dot");
                hit = allRectsHit(dots, hotspotBound);
                break;
            case "woq":
            case "saq":
                String rectValue2 = node.getValue("Rect");
                String[] values2 = rectValue2.split(",");
                hit = isRectInside(values2, hotspotBound);
                break;
            default:
                hit = false;
                break;
        }

        return hit;
    }

    public static boolean hasRevealAnswer(LObject node) {
        return (node != null) && node.getChildObject("revealanswer") != null;
    }

    public static boolean isRectHit(LayerParams hotspotBound, LObject node) {
        String rectValue = node.getValue("Rect");
        String[] values = rectValue.split(",");
        return isRectInside(values, hotspotBound);
    }

    /**
     * Precondition: hasRevealAnswer(node) must be true, because the child object is dereferenced
     * without a check.
     */
    public static boolean isRevealAnswerHit(LayerParams hotspotBound, LObject node) {
        LObject objRevealAnswer = node.getChildObject("revealanswer");
        String valueRect = objRevealAnswer.getValue("Rect");
        String[] values = valueRect.split(",");
        return isRectInside(values, hotspotBound);
    }

    /**
     * Example: bounds x=10, y=10, width=100, height=50 and Rect "20,15,90,40" give a right edge of
     * 110 <= 110 and a bottom of 55 <= 60, so this is a hit; edges may touch.
     */
    private static boolean isRectInside(String[] values, LayerParams hotspotBound) {
        boolean hit = false;

        // Values are truncated toward zero, so "10.9" becomes 10. Fewer than four entries throws
        // ArrayIndexOutOfBoundsException, and non-numeric text throws NumberFormatException.
        int x = (int) Float.parseFloat(values[0]);
        int y = (int) Float.parseFloat(values[1]);
        int width = (int) Float.parseFloat(values[2]);
        int height = (int) Float.parseFloat(values[3]);

        if ((x >= hotspotBound.x) && (y >= hotspotBound.y)) {
            if (((x + width) <= (hotspotBound.x + hotspotBound.width)) && ((y + height) <= (hotspotBound.y + hotspotBound.height))) {
                hit = true;
            }
        }

        return hit;
    }

    // True only when the list is non-empty and every entry's rectangle lies inside the bounds
    private static boolean allRectsHit(List<LObject> entries, LayerParams hotspotBound) {
        if ((entries == null) || (entries.size() <= 0)) {
            return false;
        }
        for (LObject entry : entries) {
            String rectValue = entry.getValue("Rect");
            String[] values = rectValue.split(",");
            if (!isRectInside(values, hotspotBound)) {
                return false;
            }
        }
        return true;
    }
}
