/*
 * Shows a grid of thumbnails that opens scrolled to the page passed in the intent. It closes on
 * the close button or on any page-change event. ThumbnailPresenter is the RecyclerView adapter and
 * decides each item's view type, while ThumbnailAdapter is attached as an item decoration; both
 * share columnCount with the GridLayoutManager. On a configuration change the count is recomputed
 * and pushed to the layout manager and the decoration before the presenter rebinds its items.
 */
package com.taldaro.viewer.thumbnail;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvezo.wrapper.EventBusHolder;
import com.taldaro.viewer.R;
import com.squareup.otto.Subscribe;

import app.event.LayerEvents;

public class ThumbnailActivity extends AppCompatActivity implements View.OnClickListener {

    private RecyclerView recyclerView;
    private ThumbnailAdapter thumbnailAdapter;
    private ThumbnailPresenter presenter;
    private GridLayoutManager layoutManager;
    /**
     * The span lookup reads this field every time, so header and empty rows follow the current
     * column count after a configuration change.
     */
    private int columnCount;

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.screen_enter, R.anim.screen_exit);
    }

    @Override
    public void onClick(View target) {
        int id = target.getId();
        if (id == R.id.thumbnail_close) {
            finish();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        columnCount = ThumbnailPresenter.calculateColumnCount(this);
        layoutManager.setSpanCount(columnCount);
        thumbnailAdapter.setColumnCount(columnCount);
        // Rebinding is needed because span sizes and decoration offsets depend on the new column
        // count.
        presenter.notifyDataSetChanged();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_thumbnail);
        findViewById(R.id.thumbnail_close).setOnClickListener(this);
        // The page extra (0 if absent) goes to the presenter and is also used as the list position
        // to scroll to below.
        int currentPage = getIntent().getIntExtra("page", 0);
        columnCount = ThumbnailPresenter.calculateColumnCount(this);
        thumbnailAdapter = new ThumbnailAdapter(this, columnCount);
        presenter = new ThumbnailPresenter(this, currentPage);
        layoutManager = new GridLayoutManager(this, columnCount);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int type = presenter.getItemViewType(position);
                // View types 1 and 3 take the whole row
                return (type == ThumbnailPresenter.TYPE_HEADER || type == ThumbnailPresenter.TYPE_EMPTY) ? columnCount : 1;
            }
        });
        recyclerView = findViewById(R.id.thumbnail_list);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(thumbnailAdapter);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(presenter);
        recyclerView.scrollToPosition(currentPage);
        EventBusHolder.register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusHolder.unregister(this);
    }

    @Subscribe
    public void onPageJump(LayerEvents.PageChanged pageJumpEvent) {
        // Any PageChanged event on the bus closes the screen.
        finish();
    }
}
