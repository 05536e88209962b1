package telvirio.com.yyds.data;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import telvirio.com.yyds.App;
import telvirio.com.yyds.entity.DataModel;

/**
 * Reads assets/data.txt, rows of "image|category|title|text" (the image a PNG in assets/img).
 * The works come first, then the "[笔记]" and "[词语]" sections.
 */
public class DataRepository {
    private static final String ALL = "不限";

    /** "不限" gives every work, a work category its works, "笔记" or "词语" that section. */
    public static List<DataModel> loadImageList(String category) {
        List<DataModel> list = new ArrayList<>();
        String section = ALL;
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                App.getContext().getAssets().open("data.txt"), StandardCharsets.UTF_8))) {
            for (String line; (line = reader.readLine()) != null; ) {
                // split takes a regex, so the bar is escaped. A row outside a header needs four
                // fields, or the indexing throws.
                String[] fields = line.split("\\|");
                if (line.startsWith("[")) {
                    // A header loses its first and last character, so "[笔记]" sets the section to
                    // 笔记. Rows before any header stay in 不限.
                    section = line.substring(1, line.length() - 1);
                } else if (section.equals(category) || section.equals(ALL) && fields[1].equals(category)) {
                    list.add(new DataModel("file:///android_asset/img/" + fields[0] + ".png", fields[1], fields[2], fields[3]));
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return list;
    }

    public static List<DataModel> loadRecommendList() {
        return loadImageList(ALL);
    }

    /** The first five works, the ones the recommend list skips. */
    public static List<DataModel> loadBannerList() {
        // Needs at least five works. subList returns a view of the list, not a copy.
        return loadRecommendList().subList(0, 5);
    }
}
