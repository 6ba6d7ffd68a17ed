/*
 * Builds one supplement panel: a pager of images with a close button, an optional drag handle that
 * resizes the host, and a dot indicator. Creating it adds it to the host layout in place of any
 * child with the same id. loadAnswers or setFilePaths then builds the SupplementItem list and
 * calls setupPages, which attaches a SupplementPagerAdapter. The itemType passed to those methods
 * later decides which close event the button posts, so SupplementLayout receives it and removes
 * the panel.
 */
package com.taldaro.viewer.supplement;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.fenvezo.wrapper.EventBusHolder;
import com.taldaro.view.LockableViewPager;
import com.taldaro.viewer.ViewerConfig;
import com.taldaro.viewer.util.BookContentCache;

import app.event.LayerEvents;
import app.event.QuizModels;

import java.util.ArrayList;
import java.util.List;

import lib.xmlparser.LObject;

import com.taldaro.orc.R;

public class SupplementPanel extends RelativeLayout implements View.OnClickListener, View.OnTouchListener {

    private List<SupplementItem> pagerItems;
    /**
     * Set by the caller of loadAnswers or setFilePaths; only onClick reads it.
     */
    private int itemType;
    /**
     * The host whose height the drag handle changes; its layout params must be FrameLayout params.
     */
    private RelativeLayout parent;

    public SupplementPanel(Context context, RelativeLayout parent, int id) {
        this(context, parent, R.layout.supplement_panel, id);
    }

    public SupplementPanel(Context context, RelativeLayout parent, int layoutResId, int id) {
        super(context);
        super.setId(id);

        LayoutInflater.from(context).inflate(layoutResId, this, true);
        // Removing the old child first keeps at most one panel per id in the host.
        SupplementUtil.removeChildById(parent, id);

        this.parent = parent;
        parent.addView(this);

        findViewById(R.id.supplement_close).setOnClickListener(this);
        if (findViewById(R.id.supplement_drag_handle) != null)
            findViewById(R.id.supplement_drag_handle).setOnTouchListener(this);
        setBackgroundResource(R.drawable.supplement_panel_background);
    }

    private void setupPages() {
        ViewPager pager = (LockableViewPager) findViewById(R.id.supplement_pager);
        SupplementPagerAdapter adapter = new SupplementPagerAdapter(getContext(), pagerItems);
        pager.setAdapter(adapter);

        // Pager indicator
        final RadioButton[] radioButtons;
        // Each dot is 12 by 12 pixels, with 3 pixel margins on each side.
        final RadioGroup.LayoutParams radioParams = new RadioGroup.LayoutParams(12, 12);
        RadioGroup pagerIndicator = findViewById(R.id.supplement_indicator);
        // With no pages or a single page the indicator is hidden and no page listener is set.
        if (pagerItems == null || pagerItems.size() <= 1) {
            pagerIndicator.setVisibility(View.GONE);
        } else {
            pagerIndicator.setVisibility(VISIBLE);
            radioParams.setMargins(3, 0, 3, 0);
            radioButtons = new RadioButton[pagerItems.size()];
            for (int i = 0; i < pagerItems.size(); i++) {
                radioButtons[i] = new RadioButton(getContext());
                radioButtons[i].setButtonDrawable(R.drawable.supplement_indicator_button);
                radioButtons[i].setBackgroundResource(R.drawable.supplement_indicator_background);
                radioButtons[i].setLayoutParams(radioParams);
                pagerIndicator.addView(radioButtons[i]);
            }

            // The first page shows at start, so its dot is checked; the listener below checks the
            // dot of each selected page, and the RadioGroup unchecks the rest.
            radioButtons[0].setChecked(true);
            pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    if (radioButtons != null && radioButtons.length > position)
                        radioButtons[position].setChecked(true);
                }

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
        }
    }

    public void loadAnswers(int type, int sheetPage) {
        // Reference page starts with 0
        LObject pageObject = BookContentCache.getPageObject(sheetPage + 1);
        List<LObject> answerPages = pageObject.getChildArray("answerpage");
        List<LObject> answerFiles = pageObject.getChildArray("answerfile");

        List<SupplementItem> items = new ArrayList<>();
        if (answerPages != null) {
            for (LObject object : answerPages) {
                // Real reference index
                int index = Integer.parseInt(object.getValue("Index")) - (ViewerConfig.firstPageIndex - 1);
                // Answer pages come first in the pager, followed by answer files in their listed
                // order.
                items.add(new SupplementItem(100, index));
            }
        }

        if (answerFiles != null) {
            for (LObject object : answerFiles) {
                items.add(new SupplementItem(101, object.getValue("Path")));
            }
        }

        this.itemType = type;
        pagerItems = items;
        setupPages();
    }

    public void setFilePaths(int type, String[] imagePaths) {
        List<SupplementItem> items = new ArrayList<>();
        // A null array throws NullPointerException here; an empty one gives a pager with no pages
        // and a hidden indicator.
        for (String filePath : imagePaths) {
            items.add(new SupplementItem(102, filePath));
        }
        this.itemType = type;
        pagerItems = items;
        setupPages();
    }

    @Override
    public void onClick(View button) {
        // Types 100 and 101 ask for the sheet to close and 102 for the image to close; any other
        // type posts nothing, so the button does nothing.
        switch (itemType) {
            case 100:
            case 101:
                EventBusHolder.post(new QuizModels.SheetCloseRequest());
                break;
            case 102:
                EventBusHolder.post(new LayerEvents.ImageCloseRequest());
                break;
            default:
                break;
        }
    }

    /*  Resizes the parent's height while the drag handle is moved. */
    @Override
    public boolean onTouch(View dragView, MotionEvent ev) {
        // Every event is consumed, including ACTION_DOWN, so the handle keeps receiving the move
        // events that follow.
        if (ev.getAction() != MotionEvent.ACTION_MOVE)
            return true;

        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) parent.getLayoutParams();
        // getY is relative to the handle, so it gives the drag offset. Example: a height of 600
        // with getY 40 gives 640, which is applied only if it lies between minHeight and
        // maxHeight; outside that range the move is ignored.
        int newHeight = (int)(ev.getY() + params.height);
        if (SupplementLayout.minHeight <= newHeight && newHeight <= SupplementLayout.maxHeight) {
            params.height = (int)(params.height + ev.getY());
            parent.setLayoutParams(params);
        }

        return true;
    }
}
