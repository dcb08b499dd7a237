// Stand-in for an active upload of the merged library code.
package app.upload;

public final class ActiveUpload {
    public Object owner;
}
