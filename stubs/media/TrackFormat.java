// Stand-in for Media3's Format.
package media;

public final class TrackFormat {
    public final ColorSpec colorInfo;
    public final String sampleMimeType;
    public final int rotationDegrees;

    public TrackFormat(TrackFormatBuilder b) {
        colorInfo = b.colorInfo;
        sampleMimeType = b.sampleMimeType;
        rotationDegrees = b.rotationDegrees;
    }

    public TrackFormatBuilder buildUpon() {
        TrackFormatBuilder b = new TrackFormatBuilder();
        b.colorInfo = colorInfo;
        b.sampleMimeType = sampleMimeType;
        b.rotationDegrees = rotationDegrees;
        return b;
    }
}
