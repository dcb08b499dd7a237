// Stand-in for Media3's MediaLoadData (renamed).
package mediasource;

public class LoadInfo {
    public Object trackFormat;
    public int selectionReason;
    public int trackType;
}
