package cc.shinichi.library;

import android.app.Dialog;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Stand-in for the image preview library (not served here): start() shows the image full screen in
 * a dialog that a tap or back closes. M and N change nothing.
 */
public class ImagePreview {
    private static final ImagePreview INSTANCE = new ImagePreview();
    private Context context;
    private String image;

    public static ImagePreview getInstance() {
        return INSTANCE;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void M(boolean enable) {
    }

    public void N(boolean enable) {
    }

    public void start() {
        // The library opens a preview activity; this stub, a dialog.
        Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ImageView view = new ImageView(context);
        view.setContentDescription(image);
        view.setOnClickListener(v -> dialog.dismiss());
        Glide.with(context).load(image).into(view);
        dialog.setContentView(view);
        dialog.show();
    }
}
