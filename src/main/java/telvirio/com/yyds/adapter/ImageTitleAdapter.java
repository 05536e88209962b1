/*
 * Feeds DataModel items to a Banner. onCreateHolder inflates the shared tile layout and stretches
 * it to fill the page. onBindView loads the item's image with Glide and sets its title.
 */
package telvirio.com.yyds.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

import telvirio.com.yyds.entity.DataModel;

import nnhkoqkxjihyu.com.yyds.R;

/**
 * Banner page: an item's image with its title, filling the banner.
 */
public class ImageTitleAdapter extends BannerAdapter<DataModel, BaseViewHolder> {
    public ImageTitleAdapter(List<DataModel> datas) {
        super(datas);
    }

    @Override
    public BaseViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tile, parent, false);
        // The banner pages live in a ViewPager2, which requires each page to be match_parent in
        // both directions and throws otherwise. So the inflated tile's own size is replaced here.
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindView(BaseViewHolder holder, DataModel data, int position, int size) {
        // Glide is started from the page view, so the request follows the lifecycle of that view's
        // host.
        Glide.with(holder.itemView).load(data.img).into((ImageView) holder.getView(R.id.iv));
        holder.setText(R.id.tv_title, data.title);
    }
}
