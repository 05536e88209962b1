/*
 * Binds each BookModel to the shared tile layout, using the stored drawable resource id for the
 * image and the title for the text.
 */
package tool.note.book.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import tool.note.book.model.BookModel;

import nnhkoqkxjihyu.com.yyds.R;

/**
 * Shelf tile: the book's image and title.
 */
public class BookAdapter extends BaseQuickAdapter<BookModel, BaseViewHolder> {
    public BookAdapter() {
        super(R.layout.item_tile);
    }

    @Override
    protected void convert(BaseViewHolder holder, BookModel item) {
        // getImage is a resource id, so the image comes from the app's resources, not from the
        // book's file.
        holder.setImageResource(R.id.iv, item.getImage()).setText(R.id.tv_title, item.getTitle());
    }
}
