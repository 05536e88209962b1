package adnet;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * Stand-in for the ad network's SDK (not served here): no network, no real ads. The feed ad is a
 * labelled strip; the interstitial a dialog whose close runs the caller's callback.
 */
public class AdNetwork {
    private static String label(boolean personalized) {
        return personalized ? "广告（个性化）" : "广告";
    }

    public static View feedAd(Context context, boolean personalized) {
        TextView view = new TextView(context);
        view.setText(label(personalized));
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.rgb(0x60, 0x7D, 0x8B));
        view.setHeight(view.getLineHeight() * 3);
        return view;
    }

    public static void showInterstitial(Activity activity, boolean personalized, Runnable onClosed) {
        new AlertDialog.Builder(activity).setMessage(label(personalized)).setPositiveButton("关闭", null)
                .setOnDismissListener(dialog -> onClosed.run()).show();
    }
}
