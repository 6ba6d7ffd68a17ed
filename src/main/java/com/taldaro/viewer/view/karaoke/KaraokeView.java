/*
 * Lays out timed captions as clickable text items in a FlowLayout inside a ScrollView. It
 * highlights the caption that matches the current playback time and animates the scroll to that
 * caption when it is out of view. Captions arrive through setCaptions or setScripts. showCaptions
 * then builds one TextView per caption and stores it on the Subtitle, which updateHighlight later
 * relies on. onFinishInflate must have run before any method that touches the scroll view or the
 * flow layout.
 */
package com.taldaro.viewer.view.karaoke;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.taldaro.view.FlowLayout;
import com.taldaro.viewer.util.ContentPaths;
import com.taldaro.viewer.video.SubtitleUtil;
import com.taldaro.viewer.video.subtitle.Subtitle;

import com.taldaro.orc.R;
import util.MathUtils;

import java.util.List;

public class KaraokeView extends FrameLayout {
    private static final int SCROLL_THRESHOLD = 15;

    private ScrollView mScrollView;
    private FlowLayout mFlowLayout;
    private List<Subtitle> mCaptions;
    /**
     * Caption highlighted by the last updateHighlight call; it is un-highlighted at the start of
     * the next call.
     */
    private Subtitle mActiveCaption;

    private ObjectAnimator mScrollAnimator;
    /**
     * Top of the last highlighted caption, the reference point for the scroll threshold.
     */
    private int mLastScrollTop = 0;

    public KaraokeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * An empty view as wide as its parent, added after a caption marked with lineBreak 1 to
     * separate it from the captions that follow.
     */
    private void addSpacer() {
        View spacer = new View(getContext());
        spacer.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        mFlowLayout.addView(spacer);
    }

    /**
     * True only when the caption lies wholly inside the viewport. With scrollY 100 and height 500,
     * a caption from 120 to 160 is visible and one from 580 to 620 is not.
     */
    private boolean isVisibleInScroll(TextView textCaption) {
        int scrollY = mScrollView.getScrollY();
        int display = mScrollView.getHeight();
        return (textCaption.getTop() >= scrollY)
                && (textCaption.getBottom() <= scrollY + display);
    }

    /**
     * The tag holds the caption start in milliseconds, set by populateCaptions. A missing view, a
     * non-Integer tag or a null listener ends the call silently.
     */
    private static void notifyCaptionClick(
            KaraokeCallbacks.CaptionClickListener listener,
            View identified) {
        if (identified == null) {
            return;
        }

        if (identified.getTag() == null || !(identified.getTag() instanceof Integer)) {
            return;
        }

        int pos = (int) identified.getTag();
        if (listener != null) {
            listener.onCaptionClick(pos);
        }
    }

    private void populateCaptions(
            List<Subtitle> captions,
            KaraokeCallbacks.CaptionClickListener listener) {
        // Existing children are removed first, so calling this again rebuilds the list rather than
        // appending to it.
        mFlowLayout.removeAllViews();
        mFlowLayout.setRowSpacing(2);
        for (Subtitle caption : captions) {
            caption.textView = (TextView) LayoutInflater.from(getContext())
                    .inflate(R.layout.karaoke_caption_item, mFlowLayout, false);

            caption.textView.setTag((int) caption.start.toMillis());
            caption.textView.setText(Html.fromHtml(caption.content));
            caption.textView.setOnClickListener(v -> {
                notifyCaptionClick(listener, v);
            });
            mFlowLayout.addView(caption.textView);

            if (caption.lineBreak == 1) {
                addSpacer();
            }
        }
    }

    public boolean hasCaptions() {
        return mCaptions != null && mCaptions.size() > 0;
    }

    public void showCaptions(KaraokeCallbacks.CaptionClickListener listener) {
        // Does nothing when there are no captions, leaving whatever views were already shown.
        if (hasCaptions()) {
            populateCaptions(mCaptions, listener);
        }
    }

    public List<Subtitle> getCaptions() {
        return mCaptions;
    }

    public int getScriptScrollY() {
        return mScrollView.getScrollY();
    }

    public void updateHighlight(long currentSeconds) {
        // The previous highlight is cleared even when no cue is found for this time. In that case
        // nothing is highlighted, and the active caption and scroll reference stay as they were.
        if (mActiveCaption != null && mActiveCaption.textView != null) {
            mActiveCaption.clearHighlight();
        }

        Subtitle pointed = SubtitleUtil.findCueAt(mCaptions,
                currentSeconds);

        if (pointed != null && pointed.textView != null) {
            pointed.highlight();
            int absolutePos = MathUtils.distance(
                    mLastScrollTop, pointed.textView.getTop());
            // Scrolls only when the caption has moved more than SCROLL_THRESHOLD from the last
            // highlighted top and is not fully visible. Any running animation is cancelled first
            // so two animations never fight over scrollY.
            if (absolutePos > SCROLL_THRESHOLD
                    && !isVisibleInScroll(pointed.textView)) {
                if (mScrollAnimator != null
                        && mScrollAnimator.isRunning()) {
                    mScrollAnimator.cancel();
                }
                mScrollAnimator = ObjectAnimator.ofInt(mScrollView,
                        "scrollY", pointed.textView.getTop());
                mScrollAnimator.setDuration(320);
                mScrollAnimator.start();
            }
            mActiveCaption = pointed;
            mLastScrollTop = pointed.textView.getTop();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Only the views are removed; each Subtitle still holds its textView, so showCaptions must
        // run again to rebuild the list.
        if (mFlowLayout != null) {
            mFlowLayout.removeAllViews();
        }
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    protected void onFinishInflate() {
        super.onFinishInflate();
        super.setSaveEnabled(true);

        mScrollView = findViewById(R.id.karaoke_scroll);

        mScrollView.setLayerType(View.LAYER_TYPE_HARDWARE,
                null);

        mScrollView.setSmoothScrollingEnabled(true);
        mScrollView.setNestedScrollingEnabled(false);

        mFlowLayout = findViewById(R.id.karaoke_flow);
    }

    public void setCaptions(List<Subtitle> captions) {
        mCaptions = captions;
    }

    public void setScriptScrollY(int y) {
        mScrollView.smoothScrollTo(0, y);
    }

    /**
     * Loads only the first script's cues, from its path under ContentPaths.subtitlePath, and does
     * not rebuild the views. A null or empty list clears the captions and hides the whole view.
     */
    public void setScripts(List<SubtitleUtil> scripts) {
        if (scripts != null && scripts.size() > 0) {
            mCaptions = SubtitleUtil.loadScriptCues(ContentPaths
                    .subtitlePath + scripts.get(0).path);
            mScrollView.smoothScrollTo(0, 0);
        } else {
            mCaptions = null;
            setVisibility(View.GONE);
        }
    }
}
