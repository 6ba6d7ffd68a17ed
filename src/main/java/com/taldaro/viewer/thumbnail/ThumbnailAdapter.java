package com.taldaro.viewer.thumbnail;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Item decoration of the thumbnail grid: even spacing around the thumbnails of each row; the
 * full-row header and empty rows get only the outer spacing.
 */
public class ThumbnailAdapter extends RecyclerView.ItemDecoration {

    private static final int SPACING_DP = 12;

    private final int spacing;
    private int columnCount;

    public ThumbnailAdapter(Context context, int columnCount) {
        this.spacing = Math.round(SPACING_DP * context.getResources().getDisplayMetrics().density);
        this.columnCount = columnCount;
    }

    public void setColumnCount(int columnCount) {
        this.columnCount = columnCount;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        RecyclerView.ViewHolder holder = parent.getChildViewHolder(view);
        int position = holder.getAdapterPosition();
        if (position == RecyclerView.NO_POSITION || holder.getItemViewType() != ThumbnailPresenter.TYPE_PAGE) {
            outRect.set(spacing, spacing, spacing, 0);
            return;
        }
        // The header takes position 0, so the first page sits in column 0.
        int column = (position - 1) % columnCount;
        outRect.left = spacing - column * spacing / columnCount;
        outRect.right = (column + 1) * spacing / columnCount;
        outRect.top = spacing;
        outRect.bottom = 0;
    }
}
