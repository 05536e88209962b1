/*
 * Reads the whole text behind the "path" uri into memory once. It then shows that text in pages of
 * 600 chars: the previous and next buttons call showPage, which clamps the index and draws that
 * slice. Companion.start supplies the title and the path.
 */
package tool.note.book.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Scanner;

import nnhkoqkxjihyu.com.yyds.R;

/**
 * Shows a book's text, read from its uri, a page at a time with previous and next.
 */
public class BookTurnActivity extends AppCompatActivity {
    private static final int PAGE_SIZE = 600;
    private String text;
    private int page;

    public static class Companion {
        public static void start(Context context, String title, String path) {
            context.startActivity(new Intent(context, BookTurnActivity.class).putExtra("title", title).putExtra("path", path));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_turn);
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("title"));
        try (Scanner in = new Scanner(getContentResolver().openInputStream(Uri.parse(getIntent().getStringExtra("path"))), "UTF-8")) {
            // The \A delimiter matches only the start of input, so next returns the whole stream
            // as one token. An empty file has no token and gives "".
            text = in.useDelimiter("\\A").hasNext() ? in.next() : "";
        } catch (Exception e) {
            // Any failure, such as a bad uri or a lost grant, becomes the page text, so the screen
            // still opens.
            text = "无法打开：" + e.getMessage();
        }
        findViewById(R.id.btn_prev).setOnClickListener(v -> showPage(page - 1));
        findViewById(R.id.btn_next).setOnClickListener(v -> showPage(page + 1));
        showPage(0);
    }

    private void showPage(int index) {
        // The last page index is (length - 1) / 600. For 601 chars that is 1, so next on page 1
        // stays on page 1. Empty text gives (-1)/600 = 0 in integer division, so page 0 shows an
        // empty slice.
        page = Math.max(0, Math.min(index, (text.length() - 1) / PAGE_SIZE));
        ((TextView) findViewById(R.id.tv_text)).setText(text.substring(page * PAGE_SIZE, Math.min(text.length(), (page + 1) * PAGE_SIZE)));
    }
}
