// Stand-in for CameraX's recording request (renamed).
package video;

public interface RecordingRequest {}
