// Stand-in for CameraX's StreamInfo (renamed).
package camera;

import state.StateValue;

public class StreamInfo implements StateValue {}
