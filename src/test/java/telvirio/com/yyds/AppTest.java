/*
 * Drives the real app under Robolectric with native graphics. Each test launches MainActivity from
 * the package's launch intent, picks a tab, and then works through view clicks, key events,
 * dialogs and toasts. Helpers idle the main looper after each action and poll list adapters until
 * they reach an expected count. They also build whatever activity the last action started, so its
 * views can be checked. Text lookups search a window's view tree by shown text or content
 * description, either in an activity or in the latest dialog.
 */
package telvirio.com.yyds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.Banner;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import telvirio.com.yyds.activity.IcpActivity;
import telvirio.com.yyds.activity.MainActivity;
import telvirio.com.yyds.activity.SearchActivity;
import telvirio.com.yyds.ad.AdSettings;
import telvirio.com.yyds.adapter.SearchAdapter;
import telvirio.com.yyds.data.DataRepository;
import telvirio.com.yyds.entity.DataModel;
import tool.note.book.model.BookModel;

import nnhkoqkxjihyu.com.yyds.R;

/**
 * Uses the app from its launcher, job by job. The first test, the README's start, saves the
 * screen as target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppTest {
    private AppCompatActivity activity;

    /**
     * The launch intent starts the activity as the launcher would. setup takes it through create,
     * start and resume before the tab is chosen.
     */
    private void launch(int tab) {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("nnhkoqkxjihyu.com.yyds");
        activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        tab(tab);
    }

    private void tab(int index) {
        ((ViewGroup) activity.findViewById(R.id.tabs)).getChildAt(index).performClick();
        // Idling one second of looper time lets posted and delayed messages run before the next
        // check.
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private void tap(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    private RecyclerView list(int id, int count) throws InterruptedException {
        RecyclerView rv = activity.findViewById(id);
        // Polls up to 500 times, 10ms apart, for about five seconds, so background loads can
        // finish. The assert below then fails with the actual count.
        for (int i = 0; i < 500 && rv.getAdapter().getItemCount() != count; i++) {
            Thread.sleep(10);
            idle();
        }
        // A last idle lets layout finish after the final change, so that children can be read.
        idle();
        assertEquals(count, rv.getAdapter().getItemCount());
        return rv;
    }

    private static List<DataModel> data(Activity screen) {
        // Assumes the list's adapter is a SearchAdapter or a subclass of it.
        return ((SearchAdapter) ((RecyclerView) screen.findViewById(R.id.rv)).getAdapter()).getData();
    }

    private Activity opened() throws ClassNotFoundException {
        // getNextStartedActivity removes the recorded intent, so each call builds the next start
        // not yet handled.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // The class comes from the intent's component, so any target can be built with its real
        // extras.
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
    }

    /** The views of screen, or of the latest dialog when null, that show or are described by text. */
    private static ArrayList<View> found(Activity screen, String text) {
        ArrayList<View> found = new ArrayList<>();
        (screen != null ? screen.getWindow() : ShadowDialog.getLatestDialog().getWindow()).getDecorView()
                .findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT | View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        return found;
    }

    /** Asserts the latest dialog shows message, then taps its button. */
    private static void answer(String message, String button) {
        // Fails when the message is absent. findViewsWithText matches parts of words and ignores
        // case, so only views whose text equals the button exactly are clicked.
        assertFalse(found(null, message).isEmpty());
        for (View view : found(null, button)) {
            if (button.contentEquals(((TextView) view).getText())) {
                view.performClick();
            }
        }
        idle();
    }

    private static void closeAd() {
        // Interstitials are found by their 广告 text and dismissed with 关闭.
        answer("广告", "关闭");
    }

    @Test
    public void startsOnHomeAndSwitchesTabs() throws Exception {
        launch(0);
        // The home list must reach 45 rows, and an ad must show, before the screen is drawn.
        list(R.id.rv, 45);
        assertFalse(found(activity, "广告").isEmpty());
        View screen = activity.getWindow().getDecorView();
        // The decor view is drawn into a bitmap at its laid-out size and saved as a PNG at quality
        // 100.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        String[] screens = {"NovelFragment", "ImageFragment", "BookFragment", "MineFragment"};
        // Going from the last tab down to the first makes every click change the checked button,
        // the final one included.
        for (int i = 3; i >= 0; i--) {
            tab(i);
            assertEquals(screens[i], activity.getSupportFragmentManager().findFragmentById(R.id.container).getClass().getSimpleName());
        }
    }

    @Test
    public void entriesOpenOnceTheAdClosesAndListTheirRows() throws Exception {
        launch(0);
        tap(R.id.qib1);
        // Nothing has started yet: the entry shows an ad first and opens only after the ad is
        // closed.
        assertNull(shadowOf(activity).peekNextStartedActivity());
        closeAd();
        assertEquals("笔记", data(opened()).get(2).category);
        tap(R.id.qib2);
        closeAd();
        assertEquals("词语", data(opened()).get(2).category);
    }

    @Test
    public void bannerPreviewsTheTappedWork() throws Exception {
        launch(0);
        list(R.id.rv, 45);
        Banner banner = activity.findViewById(R.id.banner);
        // getRealCount counts the banner's own items without any loop copies, matching the five
        // from loadBannerList.
        assertEquals(5, banner.getRealCount());
        View page = ((ViewGroup) banner.getViewPager2().getChildAt(0)).getChildAt(0);
        String title = ((TextView) page.findViewById(R.id.tv_title)).getText().toString();
        page.performClick();
        closeAd();
        for (DataModel work : DataRepository.loadBannerList()) {
            // For each banner work, its image text is found once in the latest dialog exactly when
            // its title matches the tapped page. So the preview shows that work and no other.
            assertEquals(work.title.equals(title), found(null, work.img).size() == 1);
        }
    }

    @Test
    public void listShowsWorksFiveToFortyNineAndOpensTheTappedOne() throws Exception {
        launch(0);
        RecyclerView rv = list(R.id.rv, 45);
        List<DataModel> works = DataRepository.loadRecommendList();
        // Row 44 is work 49, so the 45 rows cover works 5 through 49.
        assertEquals(works.get(49).title, data(activity).get(44).title);
        rv.getChildAt(1).performClick();
        closeAd();
        // Row 1 maps to work 6, which is 5 + 1.
        assertEquals(1, found(opened(), works.get(6).title).size());
    }

    @Test
    public void searchListsMatchingWorksUpToMax() throws Exception {
        launch(0);
        tap(R.id.qib_search);
        // An empty search gives a toast and shows no ad dialog.
        assertEquals("未输入影视名字", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
        EditText search = activity.findViewById(R.id.search);
        search.setText("剑");
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        closeAd();
        // From home, 剑 yields six rows; starting directly with max 2 then caps the list at two.
        assertEquals(6, data(opened()).size());
        SearchActivity.start(activity, "剑", 2);
        assertEquals(2, data(opened()).size());
        SearchActivity.start(activity, "无此书", 10);
        // With no match, the empty layout's 暂无内容 text shows once.
        assertEquals(1, found(opened(), "暂无内容").size());
    }

    @Test
    public void categoryFiltersTheGridAndAnImagePreviews() throws Exception {
        launch(1);
        // The category strip has 7 labels, and the first one starts selected.
        RecyclerView strip = list(R.id.funList, 7);
        assertTrue(strip.getChildAt(0).isSelected());
        strip.getChildAt(2).performClick();
        // Picking the third label leaves 8 items in the grid.
        RecyclerView grid = list(R.id.rv, 8);
        // Gives background threads time to end before the thread check below.
        Thread.sleep(500);
        // the loads' thread pools end with them
        assertTrue(Thread.getAllStackTraces().keySet().stream().noneMatch(t -> t.getName().startsWith("pool-")));
        assertTrue(strip.getChildAt(2).isSelected() && !strip.getChildAt(0).isSelected());
        List<DataModel> images = data(activity);
        for (DataModel image : images) {
            assertEquals("二次元", image.category);
        }
        // 4px between columns, shared by the cells; 5px above every row but the first
        Rect[] gaps = {new Rect(0, 0, 3, 0), new Rect(1, 0, 2, 0), new Rect(2, 0, 0, 0), new Rect(0, 5, 3, 0)};
        // In a 3-column grid the first three children fill row one and the fourth starts row two,
        // hence its top of 5.
        for (int i = 0; i < 4; i++) {
            Rect offsets = new Rect();
            grid.getLayoutManager().calculateItemDecorationsForChild(grid.getChildAt(i), offsets);
            assertEquals(gaps[i], offsets);
        }
        grid.getChildAt(3).performClick();
        closeAd();
        // The preview dialog shows the fourth image's path once.
        assertEquals(1, found(null, images.get(3).img).size());
    }

    /** From the add tile, opens BookAddActivity, fills it in and saves. */
    private void addBook(String title, File file) throws Exception {
        // Waits until the shelf shows the stored book count, then taps tile 0, the add tile.
        list(R.id.rv, LitePal.findAll(BookModel.class).size()).getChildAt(0).performClick();
        closeAd();
        Activity screen = opened();
        ((EditText) screen.findViewById(R.id.et_title)).setText(title);
        screen.findViewById(R.id.btn_file).performClick();
        if (file != null) {
            // Stands in for the picker returning the file's uri. With a null file no result
            // arrives, so save sees no file.
            shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        }
        screen.findViewById(R.id.btn_save).performClick();
    }

    @Test
    public void shelfKeepsOneAddTileAddsReadsAndDeletesBooks() throws Exception {
        launch(2);
        // A second launch must not add another add tile: the shelf still holds one row.
        launch(2);
        list(R.id.rv, 1);
        // The single stored row is the add tile itself, with the add-button image.
        assertEquals(R.mipmap.book_add_btn, LitePal.findAll(BookModel.class).get(0).getImage());
        File file = File.createTempFile("book", ".txt");
        // 601 chars, 600 甲 and then one 乙, so the book spans exactly two pages.
        Files.writeString(file.toPath(), "甲".repeat(600) + "乙");
        addBook("", file);
        assertEquals("请输入书名", ShadowToast.getTextOfLatestToast());
        addBook("我的书", null);
        assertEquals("请选择txt文件", ShadowToast.getTextOfLatestToast());
        // This third try has both a title and a file, so it saves and the shelf grows to 2.
        addBook("我的书", file);
        list(R.id.rv, 2).getChildAt(1).performClick();
        closeAd();
        Activity reader = opened();
        // Page one holds the 600 甲 and page two only 乙.
        assertEquals(1, found(reader, "甲".repeat(600)).size());
        reader.findViewById(R.id.btn_next).performClick();
        assertEquals("乙", ((TextView) reader.findViewById(R.id.tv_text)).getText().toString());

        // The dialog count from before the long press shows that the add tile opens no dialog.
        int dialogs = ShadowDialog.getShownDialogs().size();
        list(R.id.rv, 2).getChildAt(0).performLongClick();
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
        list(R.id.rv, 2).getChildAt(1).performLongClick();
        // Cancel keeps the book; the second long press then confirms the delete.
        answer("确定要删除吗？", "取消");
        list(R.id.rv, 2).getChildAt(1).performLongClick();
        answer("确定要删除吗？", "删除");
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // After the delete, the shelf and the table hold only the add tile.
        list(R.id.rv, 1);
        assertEquals(1, LitePal.findAll(BookModel.class).size());
    }

    @Test
    public void adSwitchFlipsAndIsKeptOverARestart() {
        launch(3);
        tap(R.id.qib_user_notice);
        // The switch turns personalized ads off, shown by a toast and stored in AdSettings.
        assertEquals("个性化广告已关闭", ShadowToast.getTextOfLatestToast());
        assertFalse(AdSettings.isPersonalized());
        // Relaunching rebuilds the screen, so the closed icon proves the choice was read back from
        // storage.
        launch(3);
        ImageView icon = activity.findViewById(R.id.qib_user_notice);
        assertEquals(R.mipmap.icon_set_notice_close, shadowOf(icon.getDrawable()).getCreatedFromResId());
        tap(R.id.qib_user_notice);
        assertEquals(R.mipmap.icon_set_notice_open, shadowOf(icon.getDrawable()).getCreatedFromResId());
        assertTrue(AdSettings.isPersonalized());
    }

    @Test
    public void feedbackAndPolicyEntries() throws Exception {
        launch(3);
        EditText text = activity.findViewById(R.id.et_des);
        tap(R.id.qib_advice);
        text.setText("  ");
        tap(R.id.qib_submit);
        // Feedback of only spaces is refused by a dialog, and the panel stays open.
        answer("请多写几个字呀~", "确定");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.cl_advice).getVisibility());
        text.setText("很好用");
        tap(R.id.qib_submit);
        answer("您的反馈已经提交", "确定");
        // Real feedback hides the panel and clears the field.
        assertEquals(View.GONE, activity.findViewById(R.id.cl_advice).getVisibility());
        assertEquals("", text.getText().toString());
        tap(R.id.qib_private);
        // Each policy entry opens a screen that shows its title once.
        assertEquals(1, found(opened(), "隐私政策").size());
        tap(R.id.qib_user);
        assertEquals(1, found(opened(), "用户协议").size());
        tap(R.id.tv_icp);
        assertTrue(opened() instanceof IcpActivity);
    }
}
