/*
 * Shows one word with two tabs, a dictionary web page and example sentences, and lets the user
 * add, delete, memorize or forget that word. onCreate reads the word from the intent and sets up
 * the buttons for a searched or a saved word. It then shows a loading dialog and sends a
 * dictionary search and a sentence request, whose results come back as bus events to
 * onWordSearched and onSentenceReady. Sentence results and tab changes share selectedTab and
 * noSentences, so either order of arrival ends with the right view on the sentence tab. Successful
 * add and delete results close the screen.
 */
package com.fenvalio.words;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvalio.AppConstants;
import com.fenvalio.rest.RestClient;
import com.fenvalio.rest.response.dao.Word;
import com.fenvalio.rest.delivery.DictionaryDTO;
import com.fenvalio.rest.delivery.WordDTO;
import com.fenvalio.rest.helper.DictionaryHelper;
import com.fenvalio.rest.helper.WordServiceHelper;
import com.fenvalio.rest.response.DictionaryResponse;
import com.fenvalio.rest.response.dao.User;
import com.fenvalio.rest.response.dao.WordSentence;
import com.fenvalio.utils.AppUtils;
import com.fenvalio.view.LoadingDialog;
import com.fenvezo.wrapper.EventBusHolder;
import device.DeviceUtils;
import com.taldaro.viewer.R;
import com.taldaro.viewer.ViewerConstants;
import com.fenvalio.viewer.word.adapter.SentenceAdapter;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;

import app.analytics.Analytics;
import app.ui2.LayoutHelper;
import dagger.hilt.android.AndroidEntryPoint;
import dialog.ConfirmDialog;

@AndroidEntryPoint
public class WordDetailActivity extends Hilt_WordDetailActivity implements View.OnClickListener,
        CompoundButton.OnCheckedChangeListener {

    /**
     * Identifier passed with every service request sent from this screen, taken from the class's
     * hash code.
     */
    private static final int callerId = WordDetailActivity.class.hashCode();
    private static final int REQUEST_CODE = 702;
    private static final int TAB_DEFINITION = 0;
    private static final int TAB_SENTENCE = 1;
    private TextView emptyView;
    private View sentenceLayout;
    private RecyclerView sentenceList;
    private Button favoriteButton;
    private Word word;
    /**
     * Boxed flag that mirrors the memorize button's selected state; onCreate sets it from
     * word.memory and onClick flips it.
     */
    private Boolean favorite;
    private int selectedTab = TAB_DEFINITION;
    private WebView webView;
    private LoadingDialog progressDialog;
    /**
     * Starts as true, so the sentence tab shows the empty view until a sentence result with at
     * least one entry arrives.
     */
    private boolean noSentences = true;

    /**
     * Empty, so BaseActivity does not track this screen; onStart tracks it for signed-in users.
     */
    @Override
    protected String getScreenName() {
        return "";
    }

    private void showDeleteDialog() {
        // The dialog shows the word text; OK runs deleteWord and Cancel only dismisses the dialog.
        ConfirmDialog confirmDialog = new ConfirmDialog(this, word.word, R.string.word_delete_confirm);
        confirmDialog.setPositiveButton(R.string.dialog_ok, (dialog, which) -> deleteWord(dialog, which));
        confirmDialog.setNegativeButton(R.string.dialog_cancel, (dialog, which) -> cancelDialog(dialog, which));
        confirmDialog.show();
    }

    private Word loadWord(boolean searched) {
        Word loadedWord;
        // A searched word arrives only as a string extra, so the Word built here carries just its
        // text. A saved word arrives as a parcelable Word that also carries its id and memory
        // state.
        if (searched) {
            loadedWord = new Word();
            loadedWord.word = getIntent().getStringExtra("word");
        } else {
            loadedWord = getIntent().getParcelableExtra("word");
        }
        return loadedWord;
    }

    private void deleteWord(DialogInterface dialog, int which) {
        // Sends the delete request for this word's id and dismisses the dialog at once; the screen
        // closes only when onWordDeleted sees a successful result.
        WordServiceHelper.INSTANCE.deleteWord(this, callerId, word.id);
        dialog.dismiss();
    }

    private static void cancelDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        int id = buttonView.getId();
        // The dictionary tab stores TAB_DEFINITION and the sentence tab TAB_SENTENCE, which
        // onSentenceReady checks for.
        if (id == R.id.word_detail_tab_dictionary) {
            // Only the check, not the uncheck, changes the views, so one tab switch acts once.
            if (isChecked) {
                selectedTab = TAB_DEFINITION;
                sentenceLayout.setVisibility(View.GONE);
                emptyView.setVisibility(View.GONE);
                webView.setVisibility(View.VISIBLE);
            }
        } else if (id == R.id.word_detail_tab_sentence) {
            if (isChecked) {
                selectedTab = TAB_SENTENCE;
                webView.setVisibility(View.GONE);
                // The choice between the empty view and the list uses noSentences as last set by
                // onSentenceReady.
                if (noSentences) {
                    emptyView.setVisibility(View.VISIBLE);
                } else {
                    sentenceLayout.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.word_detail_close) {
            finish();
        } else if (id == R.id.word_detail_add) {
            // Adds the word to the current content; a successful result arrives in onWordAdded,
            // which closes the screen.
            WordServiceHelper.INSTANCE.addWord(this, callerId, ViewerConstants.contentUid, word.word);
        } else if (id == R.id.word_detail_delete) {
            showDeleteDialog();
        } else if (id == R.id.word_detail_memorize) {
            // memorize
            if (!favorite) {
                // The button state and the flag switch immediately, without waiting for the
                // server's answer.
                WordServiceHelper.INSTANCE.memorizeWord(this, callerId, word.id);
                favoriteButton.setSelected(true);
                favorite = true;
            }
            // forget
            else {
                WordServiceHelper.sendForgotWord(this, callerId, word.id);
                favoriteButton.setSelected(false);
                favorite = false;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_word_detail);
        Intent intent = getIntent();
        // A searched word (the default is false) gets the add button. A saved word gets the saved
        // bar and the delete button instead.
        boolean searched = intent.getBooleanExtra("searched", false);
        findViewById(R.id.word_detail_saved_bar).setVisibility(searched ? View.GONE : View.VISIBLE);
        findViewById(R.id.word_detail_add).setVisibility(searched ? View.VISIBLE : View.GONE);
        findViewById(R.id.word_detail_delete).setVisibility(!searched ? View.VISIBLE : View.GONE);

        // Tablets and phones size the header through different LayoutHelper calls, and both calls
        // are told whether the word was searched.
        if (DeviceUtils.isTablet(this)) {
            LayoutHelper.setDefaultHeight(this, searched, findViewById(R.id.word_detail_close));
        } else {
            LayoutHelper.adjustLinearLayoutHeight(this, searched, (LinearLayout) findViewById(R.id.word_detail_header));
        }

        // The word must be loaded before the lines below read word.word and word.memory.
        word = loadWord(searched);
        emptyView = findViewById(R.id.word_detail_sentence_empty);
        sentenceLayout = findViewById(R.id.word_detail_sentence_layout);
        ((TextView) findViewById(R.id.word_detail_word)).setText(word.word);
        sentenceList = findViewById(R.id.word_detail_sentence_list);
        sentenceList.setLayoutManager(new LinearLayoutManager(this));
        webView = findViewById(R.id.word_detail_webview);
        favoriteButton = findViewById(R.id.word_detail_memorize);
        favoriteButton.setText(R.string.word_memorized);
        // A memory value of 1 marks a memorized word; both the button and the favorite flag start
        // from it.
        favoriteButton.setSelected(word.memory == 1);
        favoriteButton.setOnClickListener(this);
        favorite = word.memory == 1;
        Typeface typeface = ResourcesCompat.getFont(this, R.font.tab_font);
        findViewById(R.id.word_detail_delete).setOnClickListener(this);
        findViewById(R.id.word_detail_close).setOnClickListener(this);
        findViewById(R.id.word_detail_add).setOnClickListener(this);
        ((RadioButton) findViewById(R.id.word_detail_tab_dictionary)).setOnCheckedChangeListener(this);
        ((RadioButton) findViewById(R.id.word_detail_tab_dictionary)).setTypeface(typeface);
        ((RadioButton) findViewById(R.id.word_detail_tab_sentence)).setOnCheckedChangeListener(this);
        ((RadioButton) findViewById(R.id.word_detail_tab_sentence)).setTypeface(typeface);
        webView = findViewById(R.id.word_detail_webview);
        progressDialog = new LoadingDialog(this);
        // The dialog stays up until onWordSearched dismisses it, whatever the status of that
        // result.
        progressDialog.show();
        DictionaryHelper.search(this, callerId, word.word);
        // Both requests carry callerId; their results come back through the bus handlers below.
        WordServiceHelper.INSTANCE.fetchSentences(this, callerId, word.word);
        EventBusHolder.register(this);

        // Fix the height when the usable screen is shorter than the minimum dimension
        if (DeviceUtils.getScreenHeight(this) - DeviceUtils.getNavigationBarHeight(this) <
                getResources().getDimension(R.dimen.word_detail_min_height)) {
            LinearLayout mainLayout = findViewById(R.id.word_detail_main);
            ViewGroup.LayoutParams param = mainLayout.getLayoutParams();
            // The new height is the usable height minus 40 pixels. For example, an 800 px screen
            // with a 48 px navigation bar and a 760 px minimum gives 752 < 760, so the main layout
            // is set to 712 px.
            param.height = (int) (DeviceUtils.getScreenHeight(this) -
                    DeviceUtils.getNavigationBarHeight(this) - 40);
            mainLayout.requestLayout();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration at the end of onCreate.
        EventBusHolder.unregister(this);
    }

    @Subscribe
    public void onSentenceReady(WordDTO.Sentences event) {
        // A failed sentence request leaves noSentences and the list as they were.
        if (event.success) {
            ArrayList<WordSentence> sentencesArray = event.response.wordSentences;
            // A null list and an empty list both count as no sentences, and the adapter is
            // replaced in either case, even with null.
            noSentences = (sentencesArray == null) || (sentencesArray.size() == 0);
            sentenceList.setAdapter(new SentenceAdapter(this, sentencesArray));
            // Visibility changes only while the sentence tab is showing.
            if (selectedTab == TAB_SENTENCE) {
                if (noSentences) {
                    emptyView.setVisibility(View.VISIBLE);
                } else {
                    emptyView.setVisibility(View.GONE);
                    sentenceLayout.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (AppUtils.isSignedIn(this)) {
            Analytics.trackScreen(this, "BookWordDetail");
        }
    }

    @Subscribe
    public void onWordAdded(WordDTO.Added event) {
        // A successful add closes the detail screen; a failed one leaves it open with no message.
        if (event.success) {
            finish();
        }
    }

    @Subscribe
    public void onWordDeleted(WordDTO.Deleted event) {
        if (event.success) {
            // A successful deletion shows a toast before closing; failures are ignored.
            Toast.makeText(this, R.string.word_deleted, Toast.LENGTH_LONG).show();
            finish();
        }
    }

    @Subscribe
    public void onWordSearched(DictionaryDTO.Find event) {
        // close dialog
        if ((progressDialog != null) && progressDialog.isShowing()) {
            // The loading dialog is dismissed for every search result, success or not.
            progressDialog.dismiss();
        }
        if (event.httpStatus == RestClient.RES_OK) {
            DictionaryResponse response = event.response;
            if (response != null) {
                // The page loads only for an OK status with a non-null response whose result text
                // is non-empty; otherwise the web view stays blank. The word is URL-encoded, so
                // "ice cream" becomes "ice%20cream", and the user's region is appended as a query
                // parameter.
                if (response.result.length() > 0) {
                    // Load the dictionary page
                    webView.loadUrl(AppConstants.DICTIONARY_URL + Uri.encode(word.word) +
                            "&region=" + User.get(this).region);
                }
            }
        }
    }
}
