// Stand-in for a pair of labels.
package app.surface;

public final class Labels {
    public Object title;
    public Object subtitle;
}
