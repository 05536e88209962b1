/*
 * Shows a looping image banner and a list of recommended entries, both loaded from DataRepository
 * on a background thread, along with a search box and two entry buttons. Each user action only
 * records its choice in clickedModel, bannerModel, keyword or pendingActionId and calls showAd.
 * The actions are the Enter key, the search button, a banner tap, a result tap and an entry
 * button. onLazyLoad then posts handlePendingAction, which picks one action by a fixed priority,
 * starts it and resets all the pending state.
 */
package telvirio.com.yyds.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.util.QMUIKeyboardHelper;
import com.youth.banner.Banner;
import com.youth.banner.indicator.DrawableIndicator;
import com.youth.banner.listener.OnBannerListener;

import telvirio.com.yyds.data.DataRepository;
import telvirio.com.yyds.activity.DetailGeneralActivity;
import telvirio.com.yyds.activity.NoteShowActivity;
import telvirio.com.yyds.activity.SearchActivity;
import telvirio.com.yyds.activity.WordActivity;
import telvirio.com.yyds.ad.AdFragment;
import telvirio.com.yyds.adapter.ImageTitleAdapter;
import telvirio.com.yyds.adapter.SearchAdapter;
import telvirio.com.yyds.entity.DataModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import nnhkoqkxjihyu.com.yyds.R;

public class NovelFragment extends AdFragment {
    @BindView(R.id.fl_feed)
    FrameLayout flFeed;
    @BindView(R.id.indicator)
    DrawableIndicator indicator;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.search)
    EditText search;
    @BindView(R.id.qib_search)
    QMUIAlphaImageButton qibSearch;
    @BindView(R.id.banner)
    Banner banner;

    private SearchAdapter searchAdapter;
    private ImageTitleAdapter bannerAdapter;
    /**
     * Filled on the pool thread by loadData and sliced on the UI thread by showData.
     */
    private List<DataModel> recommendList;
    private DataModel bannerModel;
    private DataModel clickedModel;
    private String keyword;
    private int pendingActionId = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_novel;
    }

    @Override
    protected void initViews() {
        loadFeedAd(flFeed);
        qibSearch.setOnClickListener(this::onSearchClick);
        // Applies the same checks as onSearchClick. Returning false lets the EditText still handle
        // the key itself.
        search.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down half of Enter is handled, so one press starts one search.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    keyword = search.getText().toString();
                    QMUIKeyboardHelper.hideKeyboard(search);
                    if (TextUtils.isEmpty(keyword)) {
                        showToast("未输入影视名字");
                    } else {
                        pendingActionId = 0;
                        showAd();
                    }
                }
                return false;
            }
        });
        bannerAdapter = new ImageTitleAdapter(new ArrayList<>());
        banner.setAdapter(bannerAdapter);
        banner.setIndicator(indicator, false);
        // Advances the banner every 4000 ms.
        banner.setLoopTime(4000);
        banner.setOnBannerListener(new OnBannerListener() {

            @Override
            public void OnBannerClick(Object data, int position) {
                // data is the banner item at that position, cast back to DataModel.
                // pendingActionId stays -1, which is how handlePendingAction recognises a banner
                // tap.
                bannerModel = (DataModel) data;
                showAd();
            }
        });
        searchAdapter = new SearchAdapter();
        rv.setLayoutManager(new LinearLayoutManager(activity));
        rv.setAdapter(searchAdapter);
        searchAdapter.setOnItemClickListener((adapter, view, position) -> onResultClick(adapter, view, position));
        loadDataAsync();
    }

    /**
     * Empty text only shows a toast. A non-empty keyword sets action 0 and leaves the search to
     * handlePendingAction.
     */
    private void onSearchClick(View v) {
        keyword = search.getText().toString();
        QMUIKeyboardHelper.hideKeyboard(search);
        if (TextUtils.isEmpty(keyword)) {
            showToast("未输入影视名字");
        } else {
            pendingActionId = 0;
            showAd();
        }
    }

    private void onResultClick(BaseQuickAdapter adapter, View view, int position) {
        clickedModel = searchAdapter.getItem(position);
        showAd();
    }

    /**
     * Both lists load on the pool thread. showData then runs on the UI thread, with the banner
     * list passed in and recommendList read from the field.
     */
    private void loadData() {
        recommendList = DataRepository.loadRecommendList();
        List<DataModel> bannerList = DataRepository.loadBannerList();
        activity.runOnUiThread(() -> showData(bannerList));
    }

    /**
     * Each call makes a new pool and submits one task. shutdown lets the pool's thread end once
     * loadData returns.
     */
    private void loadDataAsync() {
        ExecutorService pool = Executors.newFixedThreadPool(3);
        pool.submit(() -> loadData());
        pool.shutdown();
    }

    private void showData(List<DataModel> bannerList) {
        // Shows the first five banner items and recommend items 5 to 49, which is 45 entries.
        // subList throws IndexOutOfBoundsException if the banner list has fewer than 5 items or
        // the recommend list has fewer than 50.
        bannerAdapter.setDatas(bannerList.subList(0, 5));
        searchAdapter.setList(recommendList.subList(5, 50));
    }

    /**
     * The generated binding attaches this only to qib1 and qib2. The clicked id becomes the
     * pending action.
     */
    @OnClick
    public void onClick(View v) {
        pendingActionId = v.getId();
        showAd();
    }

    // pendingActionId: -1 none, 0 search, otherwise the id of the clicked entry button
    private void handlePendingAction() {
        // Priority runs as follows: a tapped result first, then a banner tap (only while no id is
        // pending), then the search, then the two entry buttons. Any other id starts nothing. For
        // example, a banner tap followed by a search leaves pendingActionId at 0, so the search
        // runs and the reset below discards bannerModel.
        if (clickedModel != null) {
            DetailGeneralActivity.start(context, clickedModel);
        } else if (pendingActionId == -1) {
            if (bannerModel != null) {
                ImagePreview preview = ImagePreview.getInstance();
                preview.setContext(activity);
                preview.setImage(bannerModel.img);
                preview.M(true);
                preview.N(true);
                preview.start();
            }
        } else if (pendingActionId == 0) {
            SearchActivity.start(context, keyword, 10);
        } else if (pendingActionId == R.id.qib1) {
            startActivity(new Intent(context, NoteShowActivity.class));
        } else if (pendingActionId == R.id.qib2) {
            startActivity(new Intent(context, WordActivity.class));
        }
        // Resetting all three fields lets each recorded action run at most once.
        clickedModel = null;
        bannerModel = null;
        pendingActionId = -1;
    }

    @Override
    protected void onLazyLoad() {
        // Posting to flFeed's queue starts the next screen after the current message instead of
        // inside onLazyLoad.
        flFeed.post(() -> handlePendingAction());
    }
}
