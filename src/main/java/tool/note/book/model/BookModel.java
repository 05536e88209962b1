/*
 * Stores one shelf book as a LitePal row: its title, the uri string of its text file, and the
 * drawable resource id for its tile. Saving and queries come from LitePalSupport.
 */
package tool.note.book.model;

import org.litepal.crud.LitePalSupport;

/**
 * A shelf book: title, text file uri, tile drawable.
 */
public class BookModel extends LitePalSupport {
    /**
     * Has no setter; LitePal fills it when the row is saved or loaded.
     */
    private long id;
    private String title;
    private String path;
    private int image;

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getImage() {
        return image;
    }

    public void setImage(int image) {
        this.image = image;
    }
}
