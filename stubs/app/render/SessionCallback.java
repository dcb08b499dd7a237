// Stand-in for a camera session callback (renamed).
package app.render;

public interface SessionCallback {
}
