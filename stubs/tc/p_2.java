// Stand-in for Flutter's MethodChannel.MethodCallHandler (renamed).
package tc;

import java.io.IOException;

public interface p_2 {
    void onMethodCall(o_2 call, q_2 result) throws IOException;
}
