/*
 * Binds DataModel rows: it loads the image into iv with Glide and puts the title and the text into
 * tv_title, one line each. The protected constructor lets subclasses reuse this binding with
 * another layout that has the same two ids.
 */
package telvirio.com.yyds.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import telvirio.com.yyds.entity.DataModel;

import nnhkoqkxjihyu.com.yyds.R;

/**
 * List row: an item's image, then its title over its short text.
 */
public class SearchAdapter extends BaseQuickAdapter<DataModel, BaseViewHolder> {
    public SearchAdapter() {
        this(R.layout.item_search);
    }

    protected SearchAdapter(int layoutId) {
        super(layoutId);
    }

    @Override
    protected void convert(BaseViewHolder holder, DataModel item) {
        Glide.with(getContext()).load(item.img).into((ImageView) holder.getView(R.id.iv));
        // Title and text share one view, split by a newline, so no separate text id is needed in
        // the layout.
        holder.setText(R.id.tv_title, item.title + "\n" + item.text);
    }
}
