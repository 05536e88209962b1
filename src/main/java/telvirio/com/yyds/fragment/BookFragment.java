/*
 * Shows the stored books as a three-column grid read from LitePal, with the tile at position 0
 * acting as an add entry. A tap only records the tile and calls showAd. onLazyLoad later posts
 * openSelectedBook, which opens either the add screen or the reader and then clears the recorded
 * tap. A long press on any tile but the first asks before deleting the book from both the adapter
 * and the database, and a BookChangedEvent reloads the whole list.
 */
package telvirio.com.yyds.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import telvirio.com.yyds.ad.AdFragment;
import telvirio.com.yyds.decoration.GridSpaceItemDecoration;

import java.util.List;

import nnhkoqkxjihyu.com.yyds.R;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.LitePal;

import tool.note.book.activity.BookAddActivity;
import tool.note.book.activity.BookTurnActivity;
import tool.note.book.adapter.BookAdapter;
import tool.note.book.model.BookModel;
import tool.note.book.model.BookChangedEvent;

public class BookFragment extends AdFragment {
    @BindView(R.id.fl_feed)
    FrameLayout fl_feed;
    @BindView(R.id.rv)
    RecyclerView rv;

    private BookAdapter bookAdapter;
    /**
     * NO_POSITION means no pending click; a tap stores its position here and in selectedBook, and
     * the pair is consumed once in openSelectedBook after the ad.
     */
    private int clickedPosition = RecyclerView.NO_POSITION;
    private BookModel selectedBook;
    /**
     * Book chosen by the latest long press. The dialog's delete action reads this field when the
     * button is pressed, not when the dialog opens.
     */
    private BookModel deleteTarget;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_book;
    }

    @Override
    protected void initViews() {
        loadFeedAd(fl_feed);
        rv.setLayoutManager(new GridLayoutManager(context, 3));
        // The span count of 3 matches the layout manager, so the gaps are worked out per column.
        // Both gaps are converted from dp to pixels for the current screen density.
        rv.addItemDecoration(new GridSpaceItemDecoration(3, QMUIDisplayHelper.dp2px(context, 10), QMUIDisplayHelper.dp2px(context, 6)));
        bookAdapter = new BookAdapter();
        rv.setAdapter(bookAdapter);
        bookAdapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
        bookAdapter.setOnItemLongClickListener((adapter, view, position) -> onItemLongClick(adapter, view, position));
        // BaseQuickAdapter shows this layout in place of the grid whenever the list is empty.
        bookAdapter.setEmptyView(R.layout.empty_layout);
        // Runs last so the adapter already exists when loadBooks fills it.
        ensureDefaultBook();
    }

    /**
     * When no book is stored, a null result included, this saves one record that holds only the
     * add-button image, so a fresh database still shows the add tile. The grid is refreshed in
     * either case.
     */
    private void ensureDefaultBook() {
        List<BookModel> books = LitePal.findAll(BookModel.class);
        if (books == null || books.size() == 0) {
            BookModel addBook = new BookModel();
            addBook.setImage(R.mipmap.book_add_btn);
            addBook.save();
        }
        loadBooks();
    }

    /**
     * Records the tap instead of acting on it. The matching screen opens in openSelectedBook once
     * onLazyLoad runs.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        selectedBook = bookAdapter.getItem(position);
        clickedPosition = position;
        showAd();
    }

    /**
     * Returning true consumes the long press, so it does not also fire the click listener.
     * Position 0, the add tile, never offers deletion, although deleteTarget is still set.
     */
    private boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        deleteTarget = bookAdapter.getItem(position);
        if (position != 0) {
            showDeleteDialog();
        }
        return true;
    }

    private void showDeleteDialog() {
        QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(getActivity());
        builder.setTitle("提示:");
        builder.setMessage("确定要删除吗？");
        builder.addAction("取消", new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                dialog.dismiss();
            }
        });
        builder.addAction(0, "删除", QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                // The adapter is updated before the database so the grid changes at once. The row
                // is then deleted by its LitePal id.
                bookAdapter.remove(deleteTarget);
                bookAdapter.notifyDataSetChanged();
                LitePal.delete(BookModel.class, deleteTarget.getId());
                Toast.makeText(getActivity(), "删除成功", Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            }
        });
        builder.show();
    }

    /**
     * Replaces the adapter's whole list with every stored book, in the order findAll returns them.
     */
    private void loadBooks() {
        bookAdapter.setList(LitePal.findAll(BookModel.class));
    }

    private void openSelectedBook() {
        // An action needs both fields. If either is missing, both are reset and nothing opens, so
        // an onLazyLoad with no pending tap does nothing.
        if (selectedBook == null || clickedPosition == RecyclerView.NO_POSITION) {
            selectedBook = null;
            clickedPosition = RecyclerView.NO_POSITION;
            return;
        }
        // the first tile is the "add book" entry
        if (clickedPosition == 0) {
            startActivity(new Intent(context, BookAddActivity.class));
        } else {
            // Any other tile opens the reader with that book's title and path.
            BookTurnActivity.Companion.start(context, selectedBook.getTitle(), selectedBook.getPath());
        }
        // Clearing the pair here means each tap opens at most one screen.
        selectedBook = null;
        clickedPosition = RecyclerView.NO_POSITION;
    }

    @Override
    protected void onLazyLoad() {
        // Posting to rv's queue runs the launch after the current message instead of inside the
        // onLazyLoad call.
        rv.post(() -> openSelectedBook());
    }

    /**
     * EventBus delivers this on the main thread, so the adapter can be reloaded directly here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateEvent(BookChangedEvent event) {
        loadBooks();
    }
}
