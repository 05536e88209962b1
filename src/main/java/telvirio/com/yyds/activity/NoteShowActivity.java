/*
 * Builds a list screen in code with no layout file: a RecyclerView with the rv id, a vertical
 * LinearLayoutManager and a SearchAdapter. The adapter is filled from loadList, which subclasses
 * override to choose the rows; by default it is the 笔记 section of the data file.
 */
package telvirio.com.yyds.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import telvirio.com.yyds.adapter.SearchAdapter;
import telvirio.com.yyds.data.DataRepository;
import telvirio.com.yyds.entity.DataModel;

import nnhkoqkxjihyu.com.yyds.R;

/**
 * Lists the 笔记 entries.
 */
public class NoteShowActivity extends AppCompatActivity {
    /**
     * Protected so that subclasses can set adapter options, such as an empty view, from inside
     * loadList.
     */
    protected final SearchAdapter adapter = new SearchAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RecyclerView rv = new RecyclerView(this);
        // The id lets other code and tests find the list with findViewById(R.id.rv), even though
        // the view is created here.
        rv.setId(R.id.rv);
        setContentView(rv);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);
        // loadList runs only after the adapter is attached, so an override can still configure the
        // adapter before its rows arrive.
        adapter.setList(loadList());
    }

    protected List<DataModel> loadList() {
        return DataRepository.loadImageList("笔记");
    }
}
