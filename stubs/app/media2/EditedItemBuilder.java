// Stand-in for Media3 Transformer's EditedMediaItem builder (renamed).
package app.media2;

import media.MediaItem;

public class EditedItemBuilder {
    public MediaItem mediaItem;
}
