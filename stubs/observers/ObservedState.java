// Stand-in for a CameraX observed state value (renamed).
package observers;

import state.StateValue;

public class ObservedState implements StateValue {}
