/*
 * Holds a channel result and a list, and answers success with the list when run, so the reply
 * happens on whichever thread runs it; kind is not stored.
 */
package reply;

import io.flutter.plugin.common.MethodChannel;
import java.util.List;

/** Answers a query's list on the thread it is posted to (1 = process exits, 2 = contacts). */
public final class ResultReply implements Runnable {
    public final MethodChannel.Result result;
    public final List list;

    public ResultReply(MethodChannel.Result result, List list, int kind) {
        this.result = result;
        this.list = list;
    }

    @Override
    public void run() {
        result.success(list);
    }
}
