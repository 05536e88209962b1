package telvirio.com.yyds.adapter;

import nnhkoqkxjihyu.com.yyds.R;

/**
 * Grid cell: an item's image over its title.
 */
public class ImageAdapter extends SearchAdapter {
    public ImageAdapter() {
        // Binds with SearchAdapter's convert, so item_tile must hold iv and tv_title.
        super(R.layout.item_tile);
    }
}
