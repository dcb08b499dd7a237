// Answers a compress call once, and stops tracking its id.
package video;

import io.flutter.plugin.common.MethodChannel;

public final class CompressResultCallback implements yd.l_2 {
    public final zd.m_2 answered;
    public final String id;
    public final MethodChannel.Result result;

    public CompressResultCallback(zd.m_2 answered, String id, MethodChannel.Result result, int kind) {
        this.answered = answered;
        this.id = id;
        this.result = result;
    }

    @Override
    public Object b(Object ok) {
        if (!answered.done) {
            answered.done = true;
            if (id != null) {
                app.call.MediaTranscoder.cache.remove(id);
            }
            result.success(ok);
        }
        return null;
    }
}
