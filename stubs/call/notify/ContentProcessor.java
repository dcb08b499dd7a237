// Stand-in for AndroidX OnReceiveContentViewBehavior (renamed).
package call.notify;

public interface ContentProcessor {
    ContentPayload process(ContentPayload payload);
}
