package telvirio.com.yyds.entity;

import java.io.Serializable;

/**
 * One row of the data file: image, category, title and a short text.
 */
public class DataModel implements Serializable {
    /**
     * Serializable so that a row can travel as an intent extra to the detail screen.
     */
    public String img;
    public String category;
    public String title;
    public String text;

    public DataModel(String img, String category, String title, String text) {
        this.img = img;
        this.category = category;
        this.title = title;
        this.text = text;
    }
}
