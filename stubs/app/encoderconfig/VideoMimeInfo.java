// Stand-in for CameraX's VideoMimeInfo (renamed).
package app.encoderconfig;

import app.surface.EncoderProfile;

public final class VideoMimeInfo {
    public String mimeType = "video/avc";
    public EncoderProfile profile;
}
