// Stand-in for AndroidX emoji2's BackgroundDefaultLoader (renamed).
package app.emoji;

import android.content.Context;

public final class EmojiLoader {
    public Context context;
}
