/*
 * Draws string labels with a single selected index; convert marks a label selected when its layout
 * position equals selectedPosition.
 */
package telvirio.com.yyds.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import nnhkoqkxjihyu.com.yyds.R;

/**
 * Strip of labels; the selected one, the first at start, is drawn checked.
 */
public class CheckAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private int selectedPosition = 0;

    public CheckAdapter(List<String> labels) {
        super(R.layout.item_check, labels);
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        // Every row is rebound because both the old and the new label must change state. For
        // example, moving from 0 to 2 redraws rows 0 and 2.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        holder.setText(R.id.tv_title, item);
        holder.getView(R.id.tv_title).setSelected(holder.getLayoutPosition() == selectedPosition);
    }
}
