// Stand-in for Media3's AudioAttributes (renamed).
package app.common;

import android.media.AudioAttributes;

public interface AudioAttributesInfo {
    AudioAttributes getPlatformAttributes();
}
