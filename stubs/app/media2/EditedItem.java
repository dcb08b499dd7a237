// Stand-in for Media3's EditedMediaItem as the merged classes name it; the transcoding engine is not rebuilt.
package app.media2;

public final class EditedItem {
    public final media.MediaItem mediaItem;
    public Object frameSettings;

    public EditedItem(EditedItemBuilder builder) {
        mediaItem = builder.mediaItem;
    }

    public EditedItemBuilder buildUpon() {
        EditedItemBuilder builder = new EditedItemBuilder();
        builder.mediaItem = mediaItem;
        return builder;
    }

    public static boolean isStill(Object mediaItem) {
        return false;
    }
}
