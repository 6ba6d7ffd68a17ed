/*
 * Feeds a RecyclerView grid with a header row at position 0, followed by the thumbnails the
 * ThumbnailProvider reports for the current mode, or by a single empty row when it reports none.
 * Header tab taps call selectMode, which switches the provider and rebinds every row, including
 * the header's tab selection. Adapter positions after 0 map to provider pages by subtracting one.
 * Each page holder remembers the page it was last bound to, and when tapped it posts a PageChanged
 * event with that page and the page given at construction.
 */
package com.taldaro.viewer.thumbnail;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvezo.wrapper.EventBusHolder;
import com.taldaro.viewer.R;

import app.event.LayerEvents;

/**
 * Data adapter of the thumbnail grid: a header row with the mode tabs (all, bookmarked or noted
 * pages), then one thumbnail per page of the chosen mode, or an empty row when the mode has none.
 * A tap on a thumbnail posts a jump to its page.
 */
public class ThumbnailPresenter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes; ThumbnailAdapter reads TYPE_PAGE to choose its spacing.
     */
    static final int TYPE_HEADER = 1;
    static final int TYPE_PAGE = 2;
    static final int TYPE_EMPTY = 3;

    /** Narrowest thumbnail column, in dp. */
    private static final int MIN_COLUMN_WIDTH_DP = 150;
    /**
     * Floor for calculateColumnCount on narrow screens.
     */
    private static final int MIN_COLUMNS = 2;

    private final LayoutInflater inflater;
    private final ThumbnailProvider provider;
    /**
     * Set once, so the selected highlight follows this page and not later jumps.
     */
    private final int currentPage;
    /**
     * Starts at NONE and is passed to the provider below, so both agree from the start.
     */
    private ThumbnailMode mode = ThumbnailMode.NONE;

    public ThumbnailPresenter(Context context, int currentPage) {
        this.inflater = LayoutInflater.from(context);
        this.currentPage = currentPage;
        this.provider = new ThumbnailProvider(context, mode);
        provider.setPlaceholderId(R.drawable.thumbnail_placeholder);
    }

    /** As many columns of at least MIN_COLUMN_WIDTH_DP as the screen width holds, and never fewer than two. */
    public static int calculateColumnCount(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Worked: 1080 px at density 2.625 is 411 dp, and 411 / 150 gives 2 columns; 1600 px at
        // density 1 gives 10; a 200 dp screen gives 1, which is raised to 2.
        int widthDp = (int) (metrics.widthPixels / metrics.density);
        return Math.max(MIN_COLUMNS, widthDp / MIN_COLUMN_WIDTH_DP);
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_HEADER;
        }
        // When the provider has no pages, every position after 0 is the empty row.
        return provider.getCount() == 0 ? TYPE_EMPTY : TYPE_PAGE;
    }

    /**
     * With no pages the count is 2 (header and empty row); with 5 pages it is 6.
     */
    @Override
    public int getItemCount() {
        // The header, then the pages or the single empty row.
        return 1 + Math.max(provider.getCount(), 1);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            return new HeaderHolder(inflater.inflate(R.layout.thumbnail_header, parent, false));
        } else if (viewType == TYPE_EMPTY) {
            return new EmptyHolder(inflater.inflate(R.layout.thumbnail_empty, parent, false));
        }
        // Any other type, in practice TYPE_PAGE, gets a page holder.
        return new PageHolder(inflater.inflate(R.layout.thumbnail_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Empty rows need no binding. Page rows shift by one because the header holds position 0,
        // so position 1 shows provider page 0.
        if (holder instanceof HeaderHolder) {
            ((HeaderHolder) holder).bind();
        } else if (holder instanceof PageHolder) {
            ((PageHolder) holder).bind(provider.pageAt(position - 1));
        }
    }

    private void selectMode(ThumbnailMode newMode) {
        // Choosing the tab that is already selected does nothing, so the grid is not reloaded.
        if (mode != newMode) {
            mode = newMode;
            provider.setMode(newMode);
            // A full refresh, because the item count and view types can change; it also rebinds
            // the header's tabs.
            notifyDataSetChanged();
        }
    }

    private class HeaderHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final View allTab;
        private final View bookmarkTab;
        private final View noteTab;

        HeaderHolder(View view) {
            super(view);
            allTab = view.findViewById(R.id.thumbnail_tab_all);
            bookmarkTab = view.findViewById(R.id.thumbnail_tab_bookmark);
            noteTab = view.findViewById(R.id.thumbnail_tab_note);
            allTab.setOnClickListener(this);
            bookmarkTab.setOnClickListener(this);
            noteTab.setOnClickListener(this);
        }

        void bind() {
            allTab.setSelected(mode == ThumbnailMode.NONE);
            bookmarkTab.setSelected(mode == ThumbnailMode.BOOKMARK);
            noteTab.setSelected(mode == ThumbnailMode.NOTE);
        }

        @Override
        public void onClick(View view) {
            int id = view.getId();
            if (id == R.id.thumbnail_tab_bookmark) {
                selectMode(ThumbnailMode.BOOKMARK);
            } else if (id == R.id.thumbnail_tab_note) {
                selectMode(ThumbnailMode.NOTE);
            } else {
                // Any other view id, the all tab included, selects NONE.
                selectMode(ThumbnailMode.NONE);
            }
        }
    }

    private class PageHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final ImageView image;
        private final TextView number;
        /**
         * Kept so that a tap posts the page this holder shows now; a recycled holder overwrites it
         * in bind.
         */
        private int page;

        PageHolder(View view) {
            super(view);
            image = view.findViewById(R.id.thumbnail_image);
            number = view.findViewById(R.id.thumbnail_page);
            view.setOnClickListener(this);
        }

        void bind(int page) {
            this.page = page;
            itemView.setSelected(page == currentPage);
            // Pages are zero-based; the label counts from one.
            number.setText(String.valueOf(page + 1));
            provider.loadThumbnail(image, page);
        }

        @Override
        public void onClick(View view) {
            // The event carries the tapped page and the currentPage given to the constructor.
            EventBusHolder.post(new LayerEvents.PageChanged(page, currentPage));
        }
    }

    private static class EmptyHolder extends RecyclerView.ViewHolder {
        EmptyHolder(View view) {
            super(view);
        }
    }
}
