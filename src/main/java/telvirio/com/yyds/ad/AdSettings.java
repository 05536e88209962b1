/*
 * Keeps one boolean in the private "ad_settings" preferences file and reads it through App's
 * static context on each call. Personalized ads count as on until setPersonalized stores false.
 */
package telvirio.com.yyds.ad;

import android.content.Context;
import android.content.SharedPreferences;

import telvirio.com.yyds.App;

/**
 * The personalized-ad choice, kept in SharedPreferences so it survives a restart.
 */
public class AdSettings {
    private static SharedPreferences prefs() {
        return App.getContext().getSharedPreferences("ad_settings", Context.MODE_PRIVATE);
    }

    public static boolean isPersonalized() {
        return prefs().getBoolean("personalized", true);
    }

    public static void setPersonalized(boolean personalized) {
        // apply updates the in-memory preferences at once and writes to disk later, so the next
        // isPersonalized call already sees the new value.
        prefs().edit().putBoolean("personalized", personalized).apply();
    }
}
