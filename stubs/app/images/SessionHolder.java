// Stand-in for a media session holder of the merged library code.
package app.images;

public final class SessionHolder {
    public Object session;
}
