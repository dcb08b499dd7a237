// Stand-in for Media3's Format.Builder.
package media;

public final class TrackFormatBuilder {
    public ColorSpec colorInfo;
    public String sampleMimeType;
    public int rotationDegrees;
}
