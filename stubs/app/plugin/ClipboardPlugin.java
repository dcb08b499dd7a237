// Stand-in for a clipboard Flutter plugin (renamed) that holds its context.
package app.plugin;

import android.content.Context;

public class ClipboardPlugin {
    public Context context;
}
