// Stand-in for AndroidX emoji2's FontRequestEmojiCompatConfig (renamed).
package app.fonts;

public final class FontConfig {
    public FontMetadataLoader loader;
}
