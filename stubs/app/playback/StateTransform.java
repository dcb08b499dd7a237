// Stand-in for a Media3 state function (renamed).
package app.playback;

public interface StateTransform {
    Object apply(Object value);
}
