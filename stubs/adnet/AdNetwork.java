package adnet;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * Stand-in for the ad network's SDK (not served here): no network, no real ads. The feed ad is a
 * labelled strip; the interstitial a dialog whose close calls back.
 */
public class AdNetwork {
    private static String label(boolean personalized) {
        return personalized ? "广告（个性化）" : "广告";
    }

    public static View feedAd(Context context, boolean personalized) {
        TextView view = new TextView(context);
        view.setText(label(personalized));
        view.setGravity(Gravity.CENTER);
        view.setPadding(0, 24, 0, 24);
        view.setBackgroundColor(0xFFB0BEC5);
        return view;
    }

    public static void showInterstitial(Activity activity, boolean personalized, Runnable onClosed) {
        new AlertDialog.Builder(activity).setMessage(label(personalized)).setPositiveButton("关闭", null)
                .setOnDismissListener(dialog -> onClosed.run()).show();
    }
}
