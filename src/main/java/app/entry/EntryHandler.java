/*
 * A callback that takes an EntryTarget and one raw map entry per call.
 */
package app.entry;

import app.share.EntryTarget;

import java.util.Map;

public interface EntryHandler {
    void onEntry(EntryTarget target, Map.Entry entry);
}
