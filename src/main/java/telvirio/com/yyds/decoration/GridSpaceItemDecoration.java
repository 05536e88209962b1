/*
 * Gives each cell of a grid with spanCount columns left and right insets based on its column, so
 * that every cell loses the same width. It also adds a top inset to every row after the first.
 * Items are assumed to span one column each.
 */
package telvirio.com.yyds.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * columnSpacing between columns, shared so cells keep one width; rowSpacing above rows but the first.
 */
public class GridSpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int spanCount;
    private final int rowSpacing;
    private final int columnSpacing;

    public GridSpaceItemDecoration(int spanCount, int rowSpacing, int columnSpacing) {
        this.spanCount = spanCount;
        this.rowSpacing = rowSpacing;
        this.columnSpacing = columnSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;
        // With 3 columns and spacing 4, column 0 gets left 0 and right 3, column 1 gets 1 and 2,
        // and column 2 gets 2 and 0. Each cell loses 3px, and neighbours add up to 4px (3+1, 2+2).
        outRect.left = column * columnSpacing / spanCount;
        outRect.right = columnSpacing - (column + 1) * columnSpacing / spanCount;
        // Positions below spanCount make up the first row, which gets no top inset.
        outRect.top = position < spanCount ? 0 : rowSpacing;
    }
}
