package com.taldaro.viewer.menu;

import android.view.View;
import android.widget.TextView;

import com.taldaro.viewer.R;
import com.taldaro.viewer.ViewerConfig;
import com.taldaro.viewer.read.ReadTool;
import com.taldaro.viewer.util.PageRenderer;

/**
 * Shows and hides the panels of the viewer's main menu for MainMenu's states: the compact bar,
 * the advanced row, the settings panel (full or shrunk while drawing), and the read-aloud bar
 * (full or minimized).
 */
public class MenuController {

    private final View compactBar;
    private final View advancedRow;
    private final View settingsPanel;
    private final View settingsReopen;
    private final View readBar;
    private final View readRestore;
    private final TextView pageLabel;
    private final MainMenu menu;

    public MenuController(MainMenu menu) {
        this.menu = menu;
        compactBar = menu.findViewById(R.id.menu_compact);
        advancedRow = menu.findViewById(R.id.menu_advanced);
        settingsPanel = menu.findViewById(R.id.menu_settings_panel);
        settingsReopen = menu.findViewById(R.id.menu_settings_reopen);
        readBar = menu.findViewById(R.id.menu_read_bar);
        readRestore = menu.findViewById(R.id.menu_read_mode_restore);
        pageLabel = menu.findViewById(R.id.menu_page);
    }

    private static void show(View view, boolean visible) {
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public void showAdvanced() {
        show(advancedRow, true);
    }

    public void hideAdvanced() {
        show(advancedRow, false);
    }

    public void showSettings() {
        show(advancedRow, false);
        show(settingsReopen, false);
        show(settingsPanel, true);
    }

    public void hideSettings() {
        show(settingsPanel, false);
        show(settingsReopen, false);
    }

    /** While drawing, the settings panel gives way to a small button that reopens it. */
    public void shrinkSettings() {
        show(settingsPanel, false);
        show(settingsReopen, true);
    }

    /** The read-aloud tool takes the menu's read states: 3 open (reads the page), 4 minimized, 1 closed. */
    public void showReadMode() {
        setReadState(3);
        show(compactBar, false);
        show(advancedRow, false);
        show(settingsPanel, false);
        show(settingsReopen, false);
        show(readRestore, false);
        show(readBar, true);
    }

    public void minimizeReadMode() {
        setReadState(4);
        show(readBar, false);
        show(readRestore, true);
    }

    public void exitReadMode() {
        setReadState(1);
        show(readBar, false);
        show(readRestore, false);
        show(compactBar, true);
    }

    /** The menu was laid out (first time or new bounds): the page label shows the current page. */
    public void onMenuLayout(int left, int top, int right, int bottom) {
        QuizTool quizTool = findQuizTool();
        if (quizTool != null) {
            quizTool.scheduleLayout(left, top, left, bottom);
        }
        ReadTool readTool = findReadTool();
        if (readTool != null) {
            readTool.layoutPositions(left, top, right, bottom);
        }
        updatePage(PageRenderer.getInstance(menu.getContext()).getCurrentPage());
    }

    private void setReadState(int state) {
        ReadTool readTool = findReadTool();
        if (readTool != null) {
            readTool.setState(state);
        }
    }

    private ReadTool findReadTool() {
        return menu.getRootView().findViewById(R.id.read_tool);
    }

    /** The viewer's check button (QuizTool), beside the menu in the viewer's layout. */
    private QuizTool findQuizTool() {
        return menu.getRootView().findViewById(R.id.quiz_tool);
    }

    /**
     * Shows the (one-based) page number and the page count, and moves the check button to the
     * page: it slides in on pages with exercises.
     */
    public void updatePage(int page) {
        if (pageLabel != null) {
            pageLabel.setText((page + 1) + " / " + ViewerConfig.pageCount);
        }
        QuizTool quizTool = findQuizTool();
        if (quizTool != null) {
            quizTool.bindToPage(page);
        }
        ReadTool readTool = findReadTool();
        if (readTool != null) {
            readTool.setPageIndex(page);
        }
    }
}
