// Stand-in for a CameraX reference to its surface processor (renamed).
package upload;

public class ProcessorRef {
    public Object processor;
}
