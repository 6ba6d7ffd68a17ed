/*
 * Places visible children in rows, left to right, starting a new row when the next child would
 * pass the inner width. onMeasure and onLayout walk the children with the same wrapping rule, so
 * the two must change together: measuring sums the row heights and finds the widest row, and
 * layout puts each child at its measured size. rowSpacing and itemSpacing add gaps between rows
 * and between neighbours in a row, and setting either asks for a new layout.
 */
package com.taldaro.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its children out left to right and wraps to a new row when a child does not fit.
 */
public class FlowLayout extends ViewGroup {
    /**
     * Vertical gap between rows in pixels, 0 until set; itemSpacing is the horizontal gap between
     * neighbours.
     */
    private int rowSpacing;
    private int itemSpacing;

    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setRowSpacing(int spacing) {
        rowSpacing = spacing;
        requestLayout();
    }

    public void setItemSpacing(int spacing) {
        itemSpacing = spacing;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // With an unbounded width nothing wraps, so all children share one row.
        int maxWidth = widthMode == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE
                : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int rowHeight = 0;
        int totalHeight = 0;
        int widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Gone children take no space and add no spacing.
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // x > 0 lets a child wider than the row sit alone on its own row instead of leaving an
            // empty row first. With maxWidth 100, itemSpacing 10 and widths 60 and 50, the first
            // ends at x = 70 and 70 + 50 = 120 > 100, so the second starts a new row.
            if (x > 0 && x + w > maxWidth) {
                totalHeight += rowHeight + rowSpacing;
                x = 0;
                rowHeight = 0;
            }
            x += w + itemSpacing;
            rowHeight = Math.max(rowHeight, h);
            // Drops the gap after the last child: widths 60 and 30 with spacing 10 give x = 100
            // and a row width of 90.
            widest = Math.max(widest, x - itemSpacing);
        }
        // Adds the last row with no row gap after it; with no visible children the height stays 0.
        totalHeight += rowHeight;
        // resolveSize takes the spec's size when it is exact and caps the wanted size when it is
        // at most.
        int width = resolveSize(widest + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(totalHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Wraps against the width actually given, which can differ from the width seen while
        // measuring, as with an unspecified spec.
        int maxWidth = r - l - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int y = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (x > 0 && x + w > maxWidth) {
                y += rowHeight + rowSpacing;
                x = 0;
                rowHeight = 0;
            }
            // Positions are relative to this view, shifted by its left and top padding.
            child.layout(getPaddingLeft() + x, y, getPaddingLeft() + x + w, y + h);
            x += w + itemSpacing;
            rowHeight = Math.max(rowHeight, h);
        }
    }
}
