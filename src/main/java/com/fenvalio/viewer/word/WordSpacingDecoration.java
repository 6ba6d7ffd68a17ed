package com.fenvalio.viewer.word;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.taldaro.viewer.R;

/**
 * Even spacing for the word grid: the same gap between cells and at the edges, split so that the
 * columns stay equally wide. The column count must match the
 * grid's layout manager; the item count is set before each new list is shown.
 */
public class WordSpacingDecoration extends RecyclerView.ItemDecoration {

    private final int spacing;
    private final int columnCount;
    private int itemCount;

    public WordSpacingDecoration(Context context, int columnCount) {
        this.spacing = context.getResources().getDimensionPixelSize(R.dimen.word_grid_spacing);
        this.columnCount = columnCount;
    }

    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int column = position % columnCount;
        // Each column gives up the same total width: spacing * (columnCount + 1) / columnCount.
        outRect.left = spacing - column * spacing / columnCount;
        outRect.right = (column + 1) * spacing / columnCount;
        // Rows are spacing apart (half above, half below each cell); the first row's top and the
        // last row's bottom get the full spacing, which needs the item count.
        int lastRowStart = itemCount == 0 ? 0 : ((itemCount - 1) / columnCount) * columnCount;
        outRect.top = position < columnCount ? spacing : spacing / 2;
        outRect.bottom = position >= lastRowStart ? spacing : spacing / 2;
    }
}
