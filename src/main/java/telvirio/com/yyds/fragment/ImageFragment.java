/*
 * Shows images in a three-column grid, with a horizontal strip of category chips above it. The
 * images come from DataRepository for the current category string. Picking a chip changes that
 * string and starts a background load, and the load posts its result back to the UI thread. A tap
 * on an image stores its path and calls showAd. onLazyLoad later posts openPreview, which shows
 * that path full screen and clears it.
 */
package telvirio.com.yyds.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cc.shinichi.library.ImagePreview;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import telvirio.com.yyds.data.DataRepository;
import telvirio.com.yyds.ad.AdFragment;
import telvirio.com.yyds.adapter.CheckAdapter;
import telvirio.com.yyds.adapter.ImageAdapter;
import telvirio.com.yyds.decoration.GridSpaceItemDecoration;
import telvirio.com.yyds.entity.DataModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import nnhkoqkxjihyu.com.yyds.R;

public class ImageFragment extends AdFragment {
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.fl_feed)
    FrameLayout flFeed;
    @BindView(R.id.funList)
    RecyclerView funList;

    private ImageAdapter imageAdapter;
    private CheckAdapter categoryAdapter;
    /**
     * Query string passed to DataRepository.loadImageList. It starts as shown here and
     * onCategoryClick replaces it.
     */
    private String category = "不限";
    /**
     * Written on a pool thread by loadImages and read on the UI thread by showImages.
     */
    private List<DataModel> images = new ArrayList<>();
    /**
     * One chip per entry. The seven entries give chip positions 0 to 6.
     */
    private String[] categoryNames = {"热门", "仙侠", "二次元", "言情", "同人", "奇幻", "都市"};
    /**
     * Path of the tapped image. Null means no preview is pending.
     */
    private String selectedImagePath;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_image;
    }

    @Override
    protected void initViews() {
        loadFeedAd(flFeed);
        funList.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        categoryAdapter = new CheckAdapter(Arrays.asList(categoryNames));
        funList.setAdapter(categoryAdapter);
        categoryAdapter.setOnItemClickListener((adapter, view, position) -> onCategoryClick(adapter, view, position));
        rv.setLayoutManager(new GridLayoutManager(context, 3));
        rv.addItemDecoration(new GridSpaceItemDecoration(3, QMUIDisplayHelper.dp2px(context, 5), QMUIDisplayHelper.dp2px(context, 4)));
        imageAdapter = new ImageAdapter();
        rv.setAdapter(imageAdapter);
        imageAdapter.setOnItemClickListener((adapter, view, position) -> onImageClick(adapter, view, position));
        loadImagesAsync();
    }

    /**
     * Highlights the chip, maps positions 0 to 6 onto a category string, and reloads. A position
     * outside that range keeps the previous category but still reloads.
     */
    private void onCategoryClick(BaseQuickAdapter adapter, View view, int position) {
        categoryAdapter.setSelectedPosition(position);
        switch (position) {
            case 0:
                category = "不限";
                break;
            case 1:
                category = "仙侠";
                break;
            case 2:
                category = "二次元";
                break;
            case 3:
                category = "言情";
                break;
            case 4:
                category = "同人";
                break;
            case 5:
                category = "奇幻";
                break;
            case 6:
                category = "都市";
                break;
        }
        loadImagesAsync();
    }

    private void onImageClick(BaseQuickAdapter adapter, View view, int position) {
        selectedImagePath = imageAdapter.getItem(position).img;
        showAd();
    }

    /**
     * Runs on a pool thread. The list reaches the adapter only through runOnUiThread, because
     * views may only be changed on the main thread.
     */
    private void loadImages() {
        images = DataRepository.loadImageList(category);
        activity.runOnUiThread(() -> showImages());
    }

    private void showImages() {
        imageAdapter.setList(images);
    }

    /**
     * Submitting one task and then calling shutdown lets the pool's thread end once loadImages
     * returns.
     */
    private void loadImagesAsync() {
        // Each call makes a new three-thread pool, shut down once its load ends, and overlapping
        // loads can finish in any order, so the last to finish wins.
        ExecutorService pool = Executors.newFixedThreadPool(3);
        pool.submit(() -> loadImages());
        pool.shutdown();
    }

    /**
     * Consumes the pending path once. The preview starts only when a path is set, and the field is
     * cleared either way, so a later onLazyLoad does not reopen it.
     */
    private void openPreview() {
        if (selectedImagePath != null) {
            ImagePreview preview = ImagePreview.getInstance();
            preview.setContext(requireContext());
            preview.setImage(selectedImagePath);
            preview.M(true);
            preview.N(true);
            preview.start();
        }
        selectedImagePath = null;
    }

    @Override
    protected void onLazyLoad() {
        // Posting to flFeed's queue starts the preview after the current message instead of inside
        // onLazyLoad.
        flFeed.post(() -> openPreview());
    }
}
