package com.taldaro.viewer;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Rect;

/**
 * Geometry of the pages on screen, worked out by PageRenderer from the display size, and the
 * conversions between screen coordinates and the book's reference (page image) coordinates.
 * <p/>
 * scale is reference pixels per screen pixel: a content.xml rect divided by scale gives screen
 * pixels; density is its inverse.
 */
public class PageLayout {
    /** Size of a page image in the book's own coordinates. */
    public static int referenceWidth = 768;
    public static int referenceHeight = 1024;
    /** Height over width of a page. */
    public static float aspectRatio = 1024f / 768f;

    public static float scale = 1f;
    public static float density = 1f;

    /** Size of the whole page area: one page, or both pages of a spread. */
    public static int width;
    public static int height;
    /** Size of one page on screen. */
    public static int pageWidth;
    public static int pageHeight;
    /** Where the page image is drawn on its canvas. */
    public static int pageLeft;
    public static int pageTop;
    /** Size of the canvas a page bitmap and its overlays are composed on (reference pixels). */
    public static int canvasWidth = referenceWidth;
    public static int canvasHeight = referenceHeight;

    public static int pageAreaHeight;
    public static int viewHeight;
    public static int screenWidth;
    public static int screenHeight;

    public static int margin;
    public static int marginLeft;
    public static int marginTop;
    public static int horizontalMargin;
    public static int verticalMargin;
    public static int sidePadding;
    public static int topPadding;
    public static int toolbarHeight;
    public static int menuWidth;

    /** Horizontal offset of the second page of a landscape spread. */
    public static int spreadOffset;
    /** Offset added to focus-mode positions on the second page of a spread. */
    public static int focusOffset;

    private static int pagesPerView = 1;

    public static void setReferenceSize(int width, int height) {
        if (width > 0 && height > 0) {
            referenceWidth = width;
            referenceHeight = height;
            aspectRatio = (float) height / width;
            canvasWidth = width;
            canvasHeight = height;
        }
    }

    /**
     * Fits pagesPerView pages into the display, keeping the page aspect ratio. The rect is that of
     * one page: left/top are its offsets in the display.
     */
    public static Rect computeRect(int orientation, int pagesPerView, int width, int height) {
        int perView = Math.max(1, pagesPerView);
        int pw = width / perView;
        int ph = Math.round(pw * aspectRatio);
        if (orientation == Configuration.ORIENTATION_PORTRAIT || perView == 2) {
            if (ph > height) {
                ph = height;
                pw = Math.round(ph / aspectRatio);
            }
        }
        int left = Math.max(0, (width - pw * perView) / 2);
        int top = Math.max(0, (height - ph) / 2);
        return new Rect(left, top, left + pw, top + ph);
    }

    /**
     * A single page in landscape fills the width and scrolls; it is centred only when it is
     * shorter than the display.
     */
    public static int computeTopOffset(int width, int height) {
        int ph = Math.round(width * aspectRatio);
        return ph < height ? (height - ph) / 2 : 0;
    }

    public static void applyLayout(int perView, int pw, int displayHeight, int offsetTop,
                                   int offsetLeft, int displayWidth) {
        pagesPerView = Math.max(1, perView);
        pageWidth = pw;
        pageHeight = Math.round(pw * aspectRatio);
        width = pageWidth * pagesPerView;
        height = pageHeight;
        marginLeft = offsetLeft;
        marginTop = offsetTop;
        horizontalMargin = offsetLeft;
        verticalMargin = offsetTop;
        margin = offsetTop;
        sidePadding = offsetLeft;
        topPadding = offsetTop;
        viewHeight = displayHeight;
        pageAreaHeight = Math.max(displayHeight, pageHeight + offsetTop);
        scale = pw > 0 ? (float) referenceWidth / pw : 1f;
        density = 1f / scale;
        spreadOffset = pagesPerView == 2 ? pageWidth : 0;
        focusOffset = spreadOffset;
        menuWidth = Math.max(0, displayWidth - width) / 2;
    }

    public static void setDisplaySize(int displayWidth, int displayHeight) {
        screenWidth = displayWidth;
        screenHeight = displayHeight;
    }

    /**
     * Screen x to x within the page it falls on: the side margin goes, and on the right page of a
     * spread the left page's width too.
     */
    public static int toPageX(Context context, int pageIndex, float screenX) {
        float x = screenX - marginLeft;
        if (pagesPerView == 2 && x >= pageWidth) {
            x -= pageWidth;
        }
        return Math.round(x);
    }

    public static int toPageY(float screenY) {
        return Math.round(screenY - marginTop);
    }

    /** Page x (screen pixels) to reference pixels. */
    public static int toReferenceX(float x) {
        return Math.round(x * scale);
    }

    public static int toReferenceY(float y) {
        return Math.round(y * scale);
    }

    public static int normalizeX(float x) {
        return toReferenceX(x);
    }

    public static int normalizeY(float y) {
        return toReferenceY(y);
    }
}
