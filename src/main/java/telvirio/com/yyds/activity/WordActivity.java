package telvirio.com.yyds.activity;

import java.util.List;

import telvirio.com.yyds.data.DataRepository;
import telvirio.com.yyds.entity.DataModel;

/**
 * Lists the 词语 entries of the data file.
 */
public class WordActivity extends NoteShowActivity {
    @Override
    protected List<DataModel> loadList() {
        // Same list screen as the notes, fed the 词语 section.
        return DataRepository.loadImageList("词语");
    }
}
