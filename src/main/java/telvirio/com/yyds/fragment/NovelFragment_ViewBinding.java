/*
 * Assigns NovelFragment's six view fields by id with findRequiredViewAsType, which throws and
 * names the field when a view is absent or has another type. It then attaches
 * DebouncingOnClickListeners to qib1 and qib2, both forwarding to onClick. qib_search is bound
 * here only as a field; the fragment's initViews sets its click handler, along with the banner,
 * list and search-box listeners.
 */
package telvirio.com.yyds.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.youth.banner.Banner;
import com.youth.banner.indicator.DrawableIndicator;

import nnhkoqkxjihyu.com.yyds.R;

public class NovelFragment_ViewBinding implements Unbinder {
    @UiThread
    public NovelFragment_ViewBinding(NovelFragment target, View source) {
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", DrawableIndicator.class);
        target.flFeed = Utils.findRequiredViewAsType(source, R.id.fl_feed, "field 'flFeed'", FrameLayout.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", EditText.class);
        target.qibSearch = Utils.findRequiredViewAsType(source, R.id.qib_search, "field 'qibSearch'", QMUIAlphaImageButton.class);
        View view;
        // qib1 and qib2 are not kept in fields. Their ids reach onClick and become
        // pendingActionId, so handlePendingAction has to compare against these same ids.
        view = Utils.findRequiredView(source, R.id.qib1, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.qib2, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
    }
}
