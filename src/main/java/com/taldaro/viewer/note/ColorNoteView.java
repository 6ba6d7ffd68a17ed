/*
 * Sticky note drawn in one of three colours that, when expanded, inflates a sticky layout with
 * colour swatches. The colour codes 1000 to 1002 convert to and from the names green, pink and
 * yellow through parseColor and colorName. setColor repaints the view's own background, the
 * inflated body and the swatch selection. onExpandStart inflates the body and onExpanded wires the
 * swatches, so the colour shown follows the color field across expand cycles. A page change
 * collapses an expanded note, and collapsing slides the view back to its stored position.
 */
package com.taldaro.viewer.note;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.fenvezo.widget.PropertyAnimUtils;
import com.squareup.otto.Subscribe;

import com.taldaro.orc.R;

import app.event.PageEvents;

/**
 * Represent a color sticky, and show color options when expanded.
 */
@SuppressLint("ViewConstructor")
public class ColorNoteView extends TextNoteView implements View.OnClickListener {

    /**
     * Passed to TextNoteView as this note's type.
     */
    public static final int TYPE_STICKY = 1;

    public static final int COLOR_YELLOW = 1000;
    public static final int COLOR_PINK = 1001;
    public static final int COLOR_GREEN = 1002;

    public static final int DEFAULT_COLOR = COLOR_YELLOW;

    private int color = DEFAULT_COLOR;

    public ColorNoteView(Context context, long noteId, int pageIndex, int width, int height, int color) {
        super(context, TYPE_STICKY, noteId, pageIndex, width, height);

        setColor(color);
    }

    public static int parseColor(String color) {
        // Matching ignores case. Unknown names, and null because equalsIgnoreCase(null) is false,
        // fall back to yellow.
        if ("green".equalsIgnoreCase(color)) {
            return COLOR_GREEN;
        }

        if ("pink".equalsIgnoreCase(color)) {
            return COLOR_PINK;
        }

        return COLOR_YELLOW;
    }

    @Override
    public int getColor() {
        return color;
    }

    @Override
    public void onClick(View v) {
        // Swatch clicks recolour the note; clicks on any other view go to TextNoteView's handler.
        int idx = v.getId();

        if (idx == R.id.color_green) {
            setColor(COLOR_GREEN);

        } else if (idx == R.id.color_pink) {
            setColor(COLOR_PINK);

        } else if (idx == R.id.color_yellow) {
            setColor(COLOR_YELLOW);

        } else {
            super.onClick(v);
        }
    }

    @Subscribe
    @Override
    public void onPageChanged(PageEvents.PageChanged event) {
        // Collapses an expanded sticky on a page change; collapsed notes are left as they are.
        if (isExpanded()) {
            collapse();
        }
    }

    public void setColor(int color) {
        final View rootView;
        final View yellow;
        final View green;
        final View pink;

        // Before the body is inflated there are no children or swatches, so only this view's own
        // background changes.
        if (getChildCount() > 0) {
            rootView = getChildAt(0);
        } else {
            rootView = null;
        }

        yellow = findViewById(R.id.color_yellow);
        green = findViewById(R.id.color_green);
        pink = findViewById(R.id.color_pink);

        // Every swatch is cleared first, so at most one stays selected.
        if (yellow != null)
            yellow.setSelected(false);
        if (green != null)
            green.setSelected(false);
        if (pink != null)
            pink.setSelected(false);

        switch (color) {
            // Unknown codes draw as yellow, but the field below still stores the code as passed,
            // so getColor returns that code.
            default:
            case COLOR_YELLOW:
                if (rootView != null)
                    rootView.setBackgroundResource(R.drawable.sticky_body_yellow);
                if (yellow != null)
                    yellow.setSelected(true);
                setBackgroundResource(R.drawable.sticky_bg_yellow);
                break;
            case COLOR_GREEN:
                if (rootView != null)
                    rootView.setBackgroundResource(R.drawable.sticky_body_green);
                if (green != null)
                    green.setSelected(true);
                setBackgroundResource(R.drawable.sticky_bg_green);
                break;
            case COLOR_PINK:
                if (rootView != null)
                    rootView.setBackgroundResource(R.drawable.sticky_body_pink);
                if (pink != null)
                    pink.setSelected(true);
                setBackgroundResource(R.drawable.sticky_bg_pink);
                break;
        }

        this.color = color;
    }

    @Override
    public void onCollapseStart() {
    }

    @Override
    public void onCollapsed() {
        super.onCollapsed();
        // After collapse, slides over 120 ms from wherever the expand clamp moved it back to the
        // stored note position.
        PropertyAnimUtils.animatePropertyFromTo(this, "x", getX(), getNoteX(), 120L);
        PropertyAnimUtils.animatePropertyFromTo(this, "y", getY(), getNoteY(), 120L);
    }

    @Override
    public void onExpanded() {
        super.onExpanded();

        // Swatch listeners are wired only when the inflated body has a dock.
        View dockView = findViewById(R.id.color_dock);
        if (dockView != null) {
            dockView.findViewById(R.id.color_green).setOnClickListener(this);
            dockView.findViewById(R.id.color_pink).setOnClickListener(this);
            dockView.findViewById(R.id.color_yellow).setOnClickListener(this);
            enableLinks();
        }
    }

    @Override
    public void onExpandStart() {
        // Drops earlier children so repeated expands don't stack bodies. setColor then paints the
        // fresh body and selects its swatch.
        removeAllViews();

        LayoutInflater inflater = LayoutInflater.from(getContext());
        View view = inflater.inflate(R.layout.note_sticky, null);
        addView(view);

        setColor(color);
    }

    public static String colorName(int color) {
        switch (color) {
            default:
            case COLOR_YELLOW:
                // Inverse of parseColor; unknown codes are named yellow.
                return "yellow";

            case COLOR_GREEN:
                return "green";

            case COLOR_PINK:
                return "pink";
        }
    }

    @Override
    public int getAnswerId() {
        // Stickies report answer id 0.
        return 0;
    }
}
