// Stand-in for a library callback that takes a map entry with its state (renamed).
package app.dispatch;

import java.util.Map;

import app.share.SharedValue;
import app.state.StateNode;

public interface EntryDispatcher {
    void dispatch(StateNode first, StateNode second, SharedValue firstValue, SharedValue secondValue, Map.Entry entry);
}
