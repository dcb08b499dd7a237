// Answers a compress call once, and stops tracking its id.
package video;

import io.flutter.plugin.common.MethodChannel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

public final class CompressResultCallback implements Function1 {
    /**
     * The flag cell is passed in, not owned, so every callback built on the same cell answers only
     * once between them.
     */
    public final Ref.BooleanRef answered;
    public final String id;
    public final MethodChannel.Result result;

    public CompressResultCallback(Ref.BooleanRef answered, String id, MethodChannel.Result result, int kind) {
        this.answered = answered;
        this.id = id;
        this.result = result;
    }

    @Override
    public Object invoke(Object ok) {
        // Any later invocation does nothing, whatever value it carries.
        if (!answered.element) {
            answered.element = true;
            if (id != null) {
                // The id leaves the transcoder cache before the answer is sent; a null id skips
                // this step.
                app.call.MediaTranscoder.cache.remove(id);
            }
            result.success(ok);
        }
        return null;
    }
}
