package telvirio.com.yyds.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import telvirio.com.yyds.entity.DataModel;

import nnhkoqkxjihyu.com.yyds.R;

/**
 * List row: image, title and short text of an item.
 */
public class SearchAdapter extends BaseQuickAdapter<DataModel, BaseViewHolder> {
    public SearchAdapter() {
        super(R.layout.item_search);
    }

    @Override
    protected void convert(BaseViewHolder holder, DataModel item) {
        Glide.with(getContext()).load(item.img).into((ImageView) holder.getView(R.id.iv));
        holder.setText(R.id.tv_title, item.title).setText(R.id.tv_text, item.text);
    }
}
