// Stand-in for CameraX camera2-pipe's CameraMetadata; the camera pipeline is not rebuilt.
package state;

public final class MetadataSnapshot {
    public static MetadataSnapshot create(Object metadata, String cameraId) {
        return new MetadataSnapshot();
    }
}
