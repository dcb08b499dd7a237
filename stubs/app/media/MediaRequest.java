// Stand-in for a Media3 media request (renamed).
package app.media;

public interface MediaRequest {
}
