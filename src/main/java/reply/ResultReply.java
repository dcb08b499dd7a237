package reply;

import java.util.List;

/** Answers a query's list on the thread it is posted to (1 = process exits, 2 = contacts). */
public final class ResultReply implements Runnable {
    public final sc.l_2 result;
    public final List list;

    public ResultReply(sc.l_2 result, List list, int kind) {
        this.result = result;
        this.list = list;
    }

    @Override
    public void run() {
        result.success(list);
    }
}
