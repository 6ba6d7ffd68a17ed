/*
 * A popup that lets the user turn subtitles off or choose English or Korean. Each choice posts a
 * SubtitleChanged event on the event bus and then dismisses the popup. The event carries null for
 * off, or otherwise the language's three-letter ISO code ("eng" or "kor"). A language row is made
 * visible only when the map passed in has a collection under that code. The shown flag is set in
 * showAsDropDown and cleared 320 ms after dismiss, so a caller that checks isMenuShown during that
 * window still sees true and dismisses again instead of reopening the menu.
 */
package com.taldaro.viewer.video;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.fenvezo.wrapper.EventBusHolder;
import com.taldaro.viewer.video.subtitle.Subtitle;

import app.event.ViewerConstants;

import resources.R;

import java.util.Collection;
import java.util.Locale;
import java.util.Map;

/**
 * Popup menu for selecting subtitle language.
 * Displays available subtitle options and posts language change events.
 */
public class SubtitleMenu extends PopupWindow implements View.OnClickListener {
    private boolean shown = false;

    public SubtitleMenu(Context context, Map<String, Collection<Subtitle>> subtitleMap) {
        super(context);

        super.setOutsideTouchable(true);

        View contentView = LayoutInflater.from(context).inflate(R.layout.popup_subtitle_menu, null, false);
        contentView.findViewById(R.id.subtitle_off).setOnClickListener(this);

        contentView.findViewById(R.id.subtitle_english).setOnClickListener(this);
        contentView.findViewById(R.id.subtitle_korean).setOnClickListener(this);

        if (subtitleMap != null) {
            // The keys checked here are the same ISO3 codes that VideoActivity uses to look up
            // collections. When a language is absent, its row keeps whatever visibility the layout
            // gives it.
            if (subtitleMap.get(Locale.ENGLISH.getISO3Language()) != null) {
                contentView.findViewById(R.id.subtitle_english).setVisibility(View.VISIBLE);
            }
            if (subtitleMap.get(Locale.KOREAN.getISO3Language()) != null) {
                contentView.findViewById(R.id.subtitle_korean).setVisibility(View.VISIBLE);
            }
        }

        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setContentView(contentView);
    }

    private void clearShownFlag() {
        shown = false;
    }

    public boolean isMenuShown() {
        return shown;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The no-argument Handler binds to the calling thread's looper, so dismiss has to be
        // called on a looper thread, normally the UI thread.
        new Handler().postDelayed(this::clearShownFlag, 320);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.subtitle_off) {
            // A null language is the "off" signal; VideoActivity treats an empty or null language
            // as clearing the selected cues.
            ViewerConstants.SubtitleChanged event = new ViewerConstants.SubtitleChanged(null);
            EventBusHolder.post(event);
            dismiss();
        } else if (id == R.id.subtitle_english) {
            ViewerConstants.SubtitleChanged event = new ViewerConstants.SubtitleChanged(Locale.ENGLISH.getISO3Language());
            EventBusHolder.post(event);
            dismiss();
        } else if (id == R.id.subtitle_korean) {
            ViewerConstants.SubtitleChanged event = new ViewerConstants.SubtitleChanged(Locale.KOREAN.getISO3Language());
            EventBusHolder.post(event);
            dismiss();
        }
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        super.showAsDropDown(anchor, xoff, yoff);
        // The flag is set only after the superclass has shown the popup.
        shown = true;
    }
}
