// Stand-in for Flutter's FlutterPlugin (renamed).
package pc;

public interface c_2 {
    void onAttachedToEngine(b_2 binding);

    void onDetachedFromEngine(b_2 binding);
}
