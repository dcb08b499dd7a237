// Stand-in for CameraX's TransformationInfoListener (renamed).
package camera;

public interface TransformListener {
    void updateYuvFormat(TransformInfo info);
}
