/*
 * An edit text that can turn URLs typed into it into LinkSpans. setLinkable(true) installs
 * LinkMovementMethod and a text watcher that rescans the whole text after each change;
 * setLinkable(false) removes the watcher and strips URLSpans. A paste drops URLSpans and, while
 * linking is on, sets the text again as a plain string so that the watcher rebuilds the links.
 */
package com.taldaro.viewer.view;

import android.content.Context;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

import com.fenvezo.widget.listener.SimpleTextWatcher;
import com.taldaro.viewer.note.LinkSpan;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LinkableEditText extends AppCompatEditText {
    private static final Pattern URL_PATTERN = Pattern.compile("(www\\.|(https?:\\/\\/))(?:[\\w_]+\\.){1,3}[a-zA-Z]{2,4}(\\/(?:[^\\s]+)?|)", Pattern.CASE_INSENSITIVE | Pattern.MULTILINE | Pattern.DOTALL);

    private final SimpleTextWatcher linkWatcher = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable editable) {
            linkifySpans(editable);
        }
    };

    /**
     * Records whether links are on; onTextContextMenuItem checks it after a paste to decide
     * whether to rebuild them.
     */
    private boolean linkable = false;

    public LinkableEditText(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    private void linkifySpans(Editable editable) {
        // Set link span
        SpannableStringBuilder build = (SpannableStringBuilder) editable;
        // The cast assumes the editable is a SpannableStringBuilder. Because the whole text is
        // rescanned on every change, all existing spans must go first, or spans would pile up.
        LinkSpan[] spans = build.getSpans(0, build.length(), LinkSpan.class);
        Matcher matcher = URL_PATTERN.matcher(build.toString());

        // Remove old link spans before adding new ones
        for (LinkSpan span : spans) {
            build.removeSpan(span);
        }

        while (matcher.find()) {
            build.setSpan(new LinkSpan(matcher.group()), matcher.start(), matcher.end(), 0);
        }
    }

    /**
     * Removes all the URLSpans from the text.
     */
    private void removeLinkSpans() {
        SpannableStringBuilder build = (SpannableStringBuilder) getText();
        URLSpan[] spans = build.getSpans(0, build.length(), URLSpan.class);
        //remove link spans
        for (URLSpan span : spans) {
            build.removeSpan(span);
        }
    }

    // Re-set the text on touch down while a selection is active
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (getSelectionStart() != getSelectionEnd()) {
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                Editable savedText = getText();
                setText(null);
                setText(savedText);
            }
        }

        return super.dispatchTouchEvent(event);
    }

    // Drops URL spans after a paste
    @Override
    public boolean onTextContextMenuItem(int id) {
        boolean handled = super.onTextContextMenuItem(id);
        if (id == android.R.id.paste) {
            removeLinkSpans();

            // Re-set the text so the links are rebuilt
            if (linkable) {
                // setText fires the watcher that setLinkable added, and the watcher runs
                // linkifySpans on the new text.
                setText(getText().toString());
            }
        }
        return handled;
    }

    public void setLinkable(boolean enable) {
        linkable = enable;

        if (linkable) {
            setMovementMethod(LinkMovementMethod.getInstance());
            addTextChangedListener(linkWatcher);
            // The watcher only sees later edits, so the text already present is linked here.
            linkifySpans(getText());
        } else {
            removeTextChangedListener(linkWatcher);
            // The movement method set when linking was enabled stays in place.
            removeLinkSpans();
        }
    }
}
