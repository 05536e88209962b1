/*
 * Reuses NoteShowActivity's list but fills it with matches. start passes a keyword and a maximum.
 * loadList walks every work from loadRecommendList in file order and keeps those whose title
 * contains the keyword, until the maximum is reached. An empty layout is set for the case where
 * nothing matches.
 */
package telvirio.com.yyds.activity;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import telvirio.com.yyds.data.DataRepository;
import telvirio.com.yyds.entity.DataModel;

import nnhkoqkxjihyu.com.yyds.R;

/**
 * Lists at most max works whose title holds the keyword, or an empty view when none does.
 */
public class SearchActivity extends NoteShowActivity {
    public static void start(Context context, String keyword, int max) {
        context.startActivity(new Intent(context, SearchActivity.class).putExtra("keyword", keyword).putExtra("max", max));
    }

    @Override
    protected List<DataModel> loadList() {
        // Set before the list is returned, so an empty result shows this layout instead of a blank
        // screen.
        adapter.setEmptyView(R.layout.empty_layout);
        List<DataModel> found = new ArrayList<>();
        for (DataModel model : DataRepository.loadRecommendList()) {
            // Rows are taken in data-file order. If six titles contain 剑 and max is 2, only the
            // first two are kept. A missing max extra reads as 0, which keeps none.
            if (found.size() < getIntent().getIntExtra("max", 0) && model.title.contains(getIntent().getStringExtra("keyword"))) {
                found.add(model);
            }
        }
        return found;
    }
}
