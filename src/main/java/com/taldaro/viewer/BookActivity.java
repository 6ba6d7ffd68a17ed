/*
 * Shows the book passed in the launching intent and reacts to lifecycle and bus events. onCreate
 * reads the book, starts an analyzer, sets up paging after the container's first layout pass, may
 * show a start prompt, and then registers with the event bus. onDestroy unregisters and, only on a
 * real finish, resets the listen-up resume page and notifies the analyzer. Pause and resume are
 * forwarded to the container directly and posted as bus events. Word-searcher and word-added
 * handlers defer their UI work through a Handler.
 */
package com.taldaro.viewer;

import android.annotation.TargetApi;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.fenvalio.model.books.Book;
import com.fenvalio.rest.delivery.WordDTO;
import com.fenvalio.utils.ScreenTrackingPolicy;
import com.taldaro.event.AudioEvents;
import com.fenvezo.wrapper.EventBusHolder;
import com.taldaro.viewer.analyze.BookAnalyzer;
import com.taldaro.viewer.main.BookContainer;
import com.taldaro.viewer.menu.MainMenu;
import com.taldaro.viewer.word.WordSearcher;
import com.squareup.otto.Subscribe;

import app.coreutils2.FileOpener;
import app.event.DrawerEvents;
import app.event.LayerEvents;
import events.MenuEvents;

import java.io.Serializable;

import session.StageEvents;
import events.ViewerEvents;

import com.fenvalio.analytic.AnalyticsManager;

import ui.dialog.MessageDialog;

import prompt.PagePrompt;

/**
 * Hosts the book viewer. It inflates the views and coordinates its child modules through events:
 * <p/>
 * BookContainer: contains book content, and page turning
 * MainMenu: menu over the book
 */
public class BookActivity extends AbsBookActivity {

    /**
     * Set only when the intent carries a Book, so it stays null otherwise; onDestroy checks for
     * that.
     */
    private BookAnalyzer analyzer;

    private BookContainer bookContainer;
    private MainMenu mainMenu;
    private View wordSearcherView;
    /**
     * Null when the intent has no Book extra, which onDestroy guards against.
     */
    private Book book;

    /**
     * Called from a posted runnable, so the layout is refreshed and the animation set before
     * LayoutInitialized is announced.
     */
    private void setupPaging() {
        refreshLayout();

        bookContainer.setPagingAnimation(getPagingAnimation());
        EventBusHolder.post(new DrawerEvents.LayoutInitialized());
    }

    @Override
    protected void onPagingAnimationChanged(int effect) {
        // Guards against a callback arriving before onCreate has looked the container up.
        if (bookContainer != null) {
            bookContainer.setPagingAnimation(effect);
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // The activity layout is refreshed before the container's, so the container measures
        // against the updated activity layout.
        refreshLayout();
        bookContainer.refreshLayout();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        super.setContentView(R.layout.activity_book);

        Serializable bookObj = getIntent().getSerializableExtra("book");
        // A missing extra gives null, which fails instanceof, so book, analyzer and the shared
        // title stay unset.
        if (bookObj instanceof Book) {
            book = (Book) bookObj;
            analyzer = new BookAnalyzer(this, book);
            ViewerConstants.bookTitle = book.title;
        }

        bookContainer = findViewById(R.id.book_container);
        // Posting to the view defers paging setup until the current UI work is done, after the
        // container is attached.
        bookContainer.post(BookActivity.this::setupPaging);

        mainMenu = findViewById(R.id.main_menu);

        // 2: listen-up mode, 3: read mode
        int playMode = ViewerConstants.isListenUp ? 2 : 3;
        boolean comingFromAssign = getIntent().getBooleanExtra("fromAssignment", false);

        // The prompt appears for any listen-up session and for a read session opened from an
        // assignment.
        if (shouldShowPrompt(playMode, comingFromAssign)) {
            String thumbImage = ViewerConstants.bookPath + "/thumbnail/t_0001.ipf";
            PagePrompt prompt = new PagePrompt(
                    BookActivity.this,
                    playMode,
                    thumbImage,
                    book,
                    comingFromAssign
            );
            // Quit closes the viewer, stay just dismisses, and menu posts a ButtonSelectedEvent(0,
            // -1) before dismissing.
            prompt.setOnQuitListener((dialog, which) -> finishOnConfirm(dialog, which));
            prompt.setOnStayListener((dialog, which) -> dismissDialog(dialog, which));
            prompt.setOnMenuListener((dialog, which) -> postLeaveEventAndDismiss(dialog, which));
            prompt.show();
        }

        EventBusHolder.register(this);
    }

    /**
     * Example: listen-up (2) from anywhere gives true; read (3) without the assignment flag gives
     * false.
     */
    private static boolean shouldShowPrompt(int playMode, boolean comingFromAssign) {
        return comingFromAssign || playMode == 2;
    }

    private void finishOnConfirm(DialogInterface dialog, int which) {
        // exit viewer
        finish();
    }

    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private static void postLeaveEventAndDismiss(DialogInterface dialog, int which) {
        EventBusHolder.post(new MenuEvents.ButtonSelectedEvent(0, -1));
        dialog.dismiss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // This runs on every destroy, including recreation for a configuration change, not only on
        // finish.
        applyPagePerView(2);
        // isFinishing separates a real exit from recreation, so the reset and the analyzer's
        // onFinish happen only once per session.
        if (isFinishing()) {
            if (ViewerConstants.isListenUp && book != null) {
                // In listen-up mode, reaching or passing endPage rewinds the saved page to one
                // before startPage, floored at 0: startPage 5 gives 4, startPage 0 gives 0.
                if (getCurrentPage() >= book.endPage) {
                    setLastReadPage(Math.max(0, book.startPage - 1));
                }
            }
            if (analyzer != null) {
                analyzer.onFinish();
            }
        }

        EventBusHolder.unregister(this);
    }

    @Override
    public void onPause() {
        super.onPause();

        bookContainer.onPause();
        EventBusHolder.post(new MenuEvents.PauseEvent());

        // instanceof also rejects null, so this hides only a searcher that has actually been
        // shown.
        if (wordSearcherView != null && wordSearcherView instanceof WordSearcher) {
            ((WordSearcher) wordSearcherView).hide();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        bookContainer.onResume();
        EventBusHolder.post(new MenuEvents.ResumeEvent());
    }

    @Override
    protected void onStart() {
        super.onStart();

        if (ScreenTrackingPolicy.INSTANCE.shouldTrack(this)) {
            // The screen name follows the mode chosen before launch.
            String screen = ViewerConstants.isListenUp ? "MDR_ListenUp" : "MDR_Read";
            AnalyticsManager.INSTANCE.trackScreen(BookActivity.this, screen);
        }
    }

    @Override
    public void onBackPressed() {
        // The first back press collapses an expanded menu; only a press while it is collapsed
        // leaves the viewer.
        if (mainMenu.isMenuExpanded()) {
            mainMenu.collapseMenu();
        } else {
            super.onBackPressed();
        }
    }

    @Subscribe
    public void onViewerClose(MenuEvents.MenuActionEvent event) {
        finish();
    }

    /** A web or map hotspot's link (LinkLayer posts it while open_web_directly is off). */
    @Subscribe
    public void onWebLink(LayerEvents.WebEvent event) {
        FileOpener.openUrl(this, event.url);
    }

    @Subscribe
    public void onPagePerViewChanged(DrawerEvents.PagesPerViewChanged event) {
        applyPagePerView(event.pagePerView);
    }

    @Subscribe
    public void onBlindStageComplete(StageEvents.StageCompleteEvent event) {
        if (ViewerConstants.isListenUp) {
            finish();
        }
    }

    @Subscribe
    public void onStartWordAdding(final ViewerEvents.ButtonActionEvent event) {
        // The Handler runs the searcher on the looper of the thread that delivered the event, half
        // a second later.
        new Handler().postDelayed(() -> showWordSearcher(event), 500L);
    }

    @Subscribe
    public void onWordAdded(final WordDTO.Added added) {
        new Handler().postDelayed(BookActivity.this::showWordAddedDialog, 100L);
    }

    /**
     * Each call inflates and adds another searcher to the root; the field keeps only the latest,
     * which is the one onPause hides.
     */
    private void showWordSearcher(ViewerEvents.ButtonActionEvent event) {
        FrameLayout root = findViewById(R.id.viewer_root);
        LayoutInflater inflater = LayoutInflater.from(BookActivity.this);
        // Inflating with attachToRoot false gives the root's layout params without adding the
        // view; addView below adds it.
        wordSearcherView = inflater.inflate(R.layout.word_searcher, root, false);
        if (wordSearcherView instanceof WordSearcher && event != null) {
            ((WordSearcher) wordSearcherView).setWords(event.words);
        }
        root.addView(wordSearcherView);
    }

    private void showWordAddedDialog() {
        MessageDialog dialog = new MessageDialog(BookActivity.this, R.string.word_added);
        // Colour 0 is fully transparent, so only the dialog's own content is visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.show();
        // The confirmation closes itself after 1.4 seconds with no user action.
        dialog.dismissAfter(1400L);
    }

    @Subscribe
    @TargetApi(Build.VERSION_CODES.M)
    public void onRequestPermissions(MenuEvents.PermissionRequestEvent event) {
        requestPermissions(new String[]{event.permission}, event.requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array, as when the request is interrupted, is ignored.
        if (grantResults.length > 0) {
            // Only request code 5000 is acted on: a grant posts RecordAudioEvent, a denial or any
            // other result shows a toast.
            if (requestCode == 5000) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    EventBusHolder.post(new AudioEvents.RecordAudioEvent());
                } else if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                    Toast.makeText(BookActivity.this, R.string.permission_denied, Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(BookActivity.this, R.string.permission_error, Toast.LENGTH_LONG).show();
                }
            }
        }
    }
}
