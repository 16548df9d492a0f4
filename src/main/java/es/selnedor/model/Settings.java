package es.selnedor.model;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The user's chat settings, read from the app's default preferences.
 */
public class Settings {
    private static final String FONT_SIZE = "fontsize";
    private static final int DEFAULT_FONT_SIZE = 14;

    private final SharedPreferences preferences;

    public Settings(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * The chat's font size, or 14 while the user has not set one.
     */
    public int getFontSize() {
        return preferences.getInt(FONT_SIZE, DEFAULT_FONT_SIZE);
    }
}
