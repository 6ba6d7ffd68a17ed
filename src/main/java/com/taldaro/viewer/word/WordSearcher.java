/*
 * A search bar that sits above the on-screen keyboard, looks words up and opens their dictionary
 * page. On attach it focuses the input and watches global layout changes. When the visible height
 * drops by more than MIN_KEYBOARD_HEIGHT, it records the gap as keyboardOffset, posts a
 * WordSearchEvent with the bar's shown height and moves the bar onto the keyboard. A search first
 * checks the word list from setWords and opens the detail screen on a match; otherwise it asks the
 * dictionary service and waits for onWordSearched. Closing removes the view from its parent, which
 * undoes the listener and bus registration made on attach.
 */
package com.taldaro.viewer.word;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fenvalio.rest.response.dao.Word;
import com.fenvalio.rest.delivery.DictionaryDTO;
import com.fenvalio.rest.delivery.WordDTO;
import com.fenvalio.rest.helper.DictionaryHelper;
import com.fenvalio.rest.response.DictionaryResponse;
import com.fenvalio.view.LoadingDialog;
import com.fenvezo.wrapper.EventBusHolder;
import device.DeviceUtils;
import util.KeyboardUtil;
import com.taldaro.view.KeyboardDetectableEditText;
import com.taldaro.viewer.R;
import com.taldaro.viewer.ScreenInfo;
import com.taldaro.viewer.ViewerConstants;
import com.squareup.otto.Subscribe;

import app.event.FlagModels;

import launcher.IntentLauncher;

import java.net.HttpURLConnection;
import java.util.List;

public class WordSearcher extends RelativeLayout implements View.OnClickListener {

    /**
     * Caller id passed with the dictionary searches sent from this view.
     */
    private static final int SEARCH_ID = WordSearcher.class.hashCode();
    /**
     * Number of pixels the visible height must shrink by before the layout listener treats the
     * change as the keyboard opening.
     */
    private static final int MIN_KEYBOARD_HEIGHT = 150;

    private KeyboardDetectableEditText searchInput;
    /**
     * Height of the keyboard gap, reused by setPosition and by close when posting the event.
     */
    private int keyboardOffset = 0;
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    /**
     * Held by reference, so add and delete events also change the caller's list.
     */
    private List<Word> words;
    /**
     * Becomes true after the first size change; until then the layout listener reacts only to the
     * keyboard opening and closing.
     */
    private boolean sized = false;
    private LoadingDialog loadingDialog;
    private Context context;

    public WordSearcher(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    private void removeFromParent() {
        ViewParent parent = getParent();
        // When attached, removing the view from its parent detaches it, so onDetachedFromWindow
        // then removes the layout listener and unregisters from the bus.
        if (parent != null && parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(this);
        }
    }

    private void hideKeyboard() {
        KeyboardUtil.hideKeyboard(getContext(), searchInput);
    }

    private void onKeyboardDismissed() {
        close(keyboardOffset);
    }

    private boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            performSearch();
            return true;
        } else {
            return false;
        }
    }

    private void showDictionary(String word) {
        hide();
        IntentLauncher.launchDictionary(context, word, ViewerConstants.SOURCE_SEARCHER, true);
    }

    private void close(int offset) {
        removeFromParent();
        // The event carries the keyboard gap plus this view's height, flagged as hidden.
        EventBusHolder.post(new FlagModels.WordSearchEvent(offset + getHeight(), false));
    }

    private void setPosition(int offset) {
        // Places the bottom edge offset pixels above the screen bottom. With a 1920 px screen, an
        // 820 px offset and a 120 px tall view, Y is 980.
        setY(ScreenInfo.screenHeight - offset - getHeight());
        setVisibility(VISIBLE);
    }

    private void showAtOffset(int offset) {
        EventBusHolder.post(new FlagModels.WordSearchEvent(
                offset + getHeight(), true
        ));
        setPosition(offset);
    }

    private void performSearch() {
        String searchStr = searchInput.getText().toString();
        // Empty input does nothing: no dialog is shown and no request is sent.
        if (TextUtils.isEmpty(searchStr)) {
            return;
        }

        loadingDialog = new LoadingDialog(getContext());
        loadingDialog.show();
        // A case-insensitive local match opens the detail screen without a network request. The
        // dialog is shown in both paths; the local path dismisses it, otherwise onWordSearched does.
        Word word = findLocalWord(searchStr);
        if (word == null) {
            DictionaryHelper.search(context, SEARCH_ID, searchStr);
        } else {
            IntentLauncher.openWordDetail(context, word, false);
            loadingDialog.dismiss();
        }
    }

    public void showKeyboard() {
        KeyboardUtil.showKeyboard(getContext(), searchInput);
    }

    public Word findLocalWord(String str) {
        if (words != null && words.size() > 0) {
            for (Word word : words) {
                // The first case-insensitive exact match wins; a null or empty list means no
                // match.
                if (word.word.equalsIgnoreCase(str)) {
                    return word;
                }
            }
        }
        return null;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        searchInput.requestFocus();

        searchInput.postDelayed(this::hideKeyboard, 220);
        // Tracks the keyboard through layout changes and moves the view above it
        layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {

            // Per-listener state, so it starts again as false each time the view is attached.
            private boolean keyboardShown = false;

            private boolean isKeyboardClosed(int contentHeight) {
                // The keyboard counts as closed only once the visible height equals the full
                // height again.
                return keyboardShown && (ScreenInfo.fullHeight == contentHeight);
            }

            private boolean isKeyboardOpened(int contentHeight) {
                return !keyboardShown && (ScreenInfo.fullHeight - contentHeight > MIN_KEYBOARD_HEIGHT);
            }

            @Override
            public void onGlobalLayout() {
                int contentHeight = DeviceUtils.getVisibleHeight(context);
                // Example: a full height of 1920 and a visible height of 1100 give an 820 px gap,
                // which is over the 150 px threshold, so the bar is shown at offset 820. Once the
                // view has a size, later layouts with a different gap only move the bar.
                if (isKeyboardOpened(contentHeight)) {
                    keyboardOffset = ScreenInfo.fullHeight - contentHeight;
                    keyboardShown = true;
                    showAtOffset(keyboardOffset);
                } else if (isKeyboardClosed(contentHeight)) {
                    // The bar does not move here; closing after the keyboard goes away comes from
                    // the input's dismiss listener.
                    keyboardShown = false;
                } else if (sized) {
                    keyboardOffset = ScreenInfo.fullHeight - contentHeight;
                    setPosition(keyboardOffset);
                }
            }
        };
        getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        EventBusHolder.register(this);
    }

    @Override
    public void onClick(View target) {
        int id = target.getId();
        if (id == R.id.word_search_submit) {
            performSearch();
        } else if (id == R.id.word_search_close) {
            hide();
        } else if (id == R.id.word_search_clear) {
            searchInput.setText("");
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Undoes both registrations made in onAttachedToWindow.
        getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        EventBusHolder.unregister(this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        searchInput = findViewById(R.id.word_search_input);
        // Dismissing the keyboard from the input closes the whole bar.
        searchInput.setOnKeyboardDismissListener(this::onKeyboardDismissed);
        searchInput.setOnEditorActionListener(this::onEditorAction);
        findViewById(R.id.word_search_close).setOnClickListener(this);
        findViewById(R.id.word_search_submit).setOnClickListener(this);
        findViewById(R.id.word_search_clear).setOnClickListener(this);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        sized = true;
    }

    @Subscribe
    public void onWordAdded(WordDTO.Added event) {
        // Keeps the local list in step, so a later search can find the newly added word without a
        // request.
        if (words != null && event.success) {
            words.add(event.response.word);
        }
    }

    @Subscribe
    public void onWordDeleted(WordDTO.Deleted event) {
        if (words != null && event.success) {
            // Removes only the first entry with the deleted id.
            for (int i = 0; i < words.size(); i++) {
                if (words.get(i).id == event.wordId) {
                    words.remove(i);
                    break;
                }
            }
        }
    }

    @Subscribe
    public void onWordSearched(DictionaryDTO.Find event) {
        // Close dialog
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // The text is read now, so the toast and the delayed launch use what was typed when the
        // result arrived.
        String searchText = searchInput.getText().toString();
        if (event.httpStatus == HttpURLConnection.HTTP_OK) {
            DictionaryResponse response = event.response;
            // Only HTTP 200 with a non-empty result opens the dictionary, 64 ms later through
            // postDelayed. Every other case, including a null response, falls through to the
            // not-found toast.
            if (response != null && response.result.length() > 0) {
                // Show dictionary
                postDelayed( () -> showDictionary(searchText), 64);
                return;
            }
        }

        // Toast to show that
        // there's no word match with search string
        Toast.makeText(context, context.getString(R.string.word_not_found, searchText), Toast.LENGTH_LONG).show();
    }

    public void hide() {
        // Closing uses the last known keyboard offset.
        hideKeyboard();
        close(keyboardOffset);
    }

    public void setWords(List<Word> words) {
        // Null is accepted; findLocalWord and the event handlers then skip the list.
        this.words = words;
    }
}
