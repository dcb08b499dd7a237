// Stand-in for CameraX's CaptureNode (renamed); only its class is used, as a tag.
package capture;

public final class CaptureNode {}
