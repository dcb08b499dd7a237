// Stand-in for Media3 AudioCapabilities' surround encodings table (encoding to maximum channel count).
package app.audio;

import immutable.FrozenMap;
import immutable.RegularFrozenMap;

public final class AudioCapabilitiesTable {
    public static final FrozenMap encodingMap = RegularFrozenMap.create(6, new Object[] {5, 6, 6, 8, 7, 6, 8, 8, 14, 8, 18, 16}, null);
}
