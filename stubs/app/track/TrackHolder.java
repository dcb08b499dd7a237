// Stand-in for a library value holder (renamed).
package app.track;

public class TrackHolder {
    public Object value;
}
