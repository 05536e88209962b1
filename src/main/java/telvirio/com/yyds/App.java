package telvirio.com.yyds;

import android.app.Application;
import android.content.Context;

import org.litepal.LitePal;

/**
 * Opens the book database and keeps the context for the static helpers.
 */
public class App extends Application {
    /**
     * Null until onCreate runs; AdSettings and DataRepository read it, so they only work after
     * that point.
     */
    private static Context context;

    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        LitePal.initialize(this);
    }
}
