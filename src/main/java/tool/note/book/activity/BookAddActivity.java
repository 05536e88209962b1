/*
 * Collects a title and a document uri, then saves a BookModel through LitePal and posts
 * BookChangedEvent before closing. The picker's answer arrives in onActivityResult, which keeps
 * the uri, takes a persistent read grant and shows the file name on the button. save stops with a
 * toast until both the title and the file are present.
 */
package tool.note.book.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import org.greenrobot.eventbus.EventBus;

import tool.note.book.model.BookChangedEvent;
import tool.note.book.model.BookModel;

import nnhkoqkxjihyu.com.yyds.R;

/**
 * Adds a book from a title and a .txt file picked with the system picker.
 */
public class BookAddActivity extends AppCompatActivity {
    private Uri file;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_add);
        // ACTION_OPEN_DOCUMENT with CATEGORY_OPENABLE offers only documents that can be opened as
        // streams, filtered to text/plain. Request code 1 is not checked on return.
        findViewById(R.id.btn_file).setOnClickListener(v -> startActivityForResult(new Intent(Intent.ACTION_OPEN_DOCUMENT)
                .addCategory(Intent.CATEGORY_OPENABLE).setType("text/plain"), 1));
        findViewById(R.id.btn_save).setOnClickListener(v -> save());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or empty result leaves any earlier choice in place.
        if (resultCode == RESULT_OK && data != null && data.getData() != null) {
            file = data.getData();
            // keeps the right to read the file after a restart
            getContentResolver().takePersistableUriPermission(file, Intent.FLAG_GRANT_READ_URI_PERMISSION);
            ((Button) findViewById(R.id.btn_file)).setText(file.getLastPathSegment());
        }
    }

    private void save() {
        String title = ((EditText) findViewById(R.id.et_title)).getText().toString().trim();
        // The title is trimmed, so a name of only spaces counts as empty. The title is tested
        // first, so with both missing the toast asks for the name.
        if (title.isEmpty() || file == null) {
            Toast.makeText(this, title.isEmpty() ? "请输入书名" : "请选择txt文件", Toast.LENGTH_SHORT).show();
            return;
        }
        BookModel book = new BookModel();
        book.setTitle(title);
        // The uri is stored as a string; the reader parses it back with Uri.parse.
        book.setPath(file.toString());
        // Every book added here gets the same cover drawable id.
        book.setImage(R.mipmap.book_cover);
        book.save();
        // Posted after save so that a shelf reloading on this event already finds the new row.
        EventBus.getDefault().post(new BookChangedEvent());
        finish();
    }
}
