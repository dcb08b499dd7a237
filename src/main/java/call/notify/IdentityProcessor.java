/*
 * Returns each payload as the same instance, with no processing applied.
 */
package call.notify;

public final class IdentityProcessor implements ContentProcessor {
    @Override
    public final ContentPayload process(ContentPayload payload) {
        return payload;
    }
}
