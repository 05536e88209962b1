package telvirio.com.yyds;

import android.app.Application;
import android.content.Context;

import org.litepal.LitePal;

/**
 * Initializes the book database and keeps the application context for the data and settings
 * helpers, which are static.
 */
public class App extends Application {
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
