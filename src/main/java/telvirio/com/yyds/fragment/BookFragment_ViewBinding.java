/*
 * Assigns BookFragment's rv and fl_feed from the inflated view by id. Utils.findRequiredViewAsType
 * throws, naming the field, when a view is missing or has another type. No click listeners are
 * bound here.
 */
package telvirio.com.yyds.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import nnhkoqkxjihyu.com.yyds.R;

public class BookFragment_ViewBinding implements Unbinder {
    @UiThread
    public BookFragment_ViewBinding(BookFragment target, View source) {
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.fl_feed = Utils.findRequiredViewAsType(source, R.id.fl_feed, "field 'fl_feed'", FrameLayout.class);
    }

    @Override
    public void unbind() {
    }
}
