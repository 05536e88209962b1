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
    private static final String EXTRA_KEYWORD = "keyword";
    private static final String EXTRA_MAX = "max";

    public static void start(Context context, String keyword, int max) {
        context.startActivity(new Intent(context, SearchActivity.class)
                .putExtra(EXTRA_KEYWORD, keyword).putExtra(EXTRA_MAX, max));
    }

    @Override
    protected List<DataModel> loadList() {
        adapter.setEmptyView(R.layout.empty_layout);
        String keyword = getIntent().getStringExtra(EXTRA_KEYWORD);
        int max = getIntent().getIntExtra(EXTRA_MAX, 10);
        List<DataModel> found = new ArrayList<>();
        for (DataModel model : DataRepository.loadRecommendList()) {
            if (found.size() < max && model.title.contains(keyword)) {
                found.add(model);
            }
        }
        return found;
    }
}
