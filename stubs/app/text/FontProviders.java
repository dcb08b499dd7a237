// Stand-in for AndroidX emoji2's DefaultEmojiCompatConfig: no downloadable emoji font provider here, so no config.
package app.text;

import android.content.Context;

import app.fonts.FontConfig;

public final class FontProviders {
    public static FontConfig create(Context context) {
        return null;
    }
}
