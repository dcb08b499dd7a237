// Stand-in for Media3 AudioCapabilities' surround encodings table (encoding to maximum channel count).
package app.audio;

import collect.ImmutableMap;

public final class AudioCapabilitiesTable {
    public static final ImmutableMap encodingMap = new ImmutableMap();

    static {
        encodingMap.put(5, 6);
        encodingMap.put(6, 8);
        encodingMap.put(7, 6);
        encodingMap.put(8, 8);
        encodingMap.put(14, 8);
        encodingMap.put(18, 16);
    }
}
