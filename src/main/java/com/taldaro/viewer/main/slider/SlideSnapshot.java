/*
 * Carries the adapter-wide viewer state out of one SlidePagerAdapter so it can be applied to a
 * replacement. It also maps a page index to a pager position after the number of pages per view
 * changes. The fields are public and mutable, and selectedPages is the same array object the
 * source adapter held.
 */
package com.taldaro.viewer.main.slider;

import android.util.SparseBooleanArray;

import util.MathUtils;

import com.taldaro.viewer.ViewerConfig;

public class SlideSnapshot {

    public boolean answersRevealed;
    public boolean expanded;
    public boolean shrunk;
    public SparseBooleanArray selectedPages;
    public int pendingPage;

    public SlideSnapshot(
            boolean answersRevealed, boolean expanded,
            boolean shrunk,
            SparseBooleanArray selectedPages,
            int pendingPage
    ) {
        this.answersRevealed = answersRevealed;
        this.expanded = expanded;
        this.shrunk = shrunk;
        this.selectedPages = selectedPages;
        this.pendingPage = pendingPage;
    }

    /**
     * Only a new count of 2 changes the page. Left-to-right gives quotient plus remainder, e.g.
     * page 5 gives 2 + 1 = 3; right-to-left gives page / 2, e.g. 5 gives 2. The result is then
     * bounded by MathUtils.clamp with 0 and pageCount - 1.
     */
    public int resolvePage(int newPageVersion, int page) {
        int newPage = page;
        if (newPageVersion == 2) {
            if (!ViewerConfig.rightToLeft) {
                int quotient = page / newPageVersion;
                int remainder = page % newPageVersion;
                newPage = quotient + remainder;
            } else {
                newPage = page / newPageVersion;
            }
        }
        return MathUtils.clamp(0, newPage, ViewerConfig.pageCount - 1);
    }

}
