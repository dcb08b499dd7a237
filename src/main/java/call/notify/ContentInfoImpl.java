/*
 * Adapts platform ContentInfo types to the app's ContentInfoBuilder and ContentInfoExtras
 * interfaces, storing one untyped value whose meaning the kind field fixes. Each method casts
 * value to the type its role needs, so calling a builder method on a kind-1 instance, or a getter
 * on kind 0, throws ClassCastException. build() turns a kind-0 builder into a new kind-1 instance
 * inside a ContentPayload.
 */
package call.notify;

import android.content.ClipData;
import android.media.metrics.LogSessionId;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;

import check.Checks;
import app.compat.PlatformFactories;
import app.logging.LogSessionFactory;

// Serves three roles chosen by kind: 0 holds a ContentInfo.Builder,
// 1 holds a ContentInfo, 2 holds a LogSessionId.
public final class ContentInfoImpl implements ContentInfoBuilder, ContentInfoExtras {
    public final int kind;
    public Object value;

    public ContentInfoImpl() {
        kind = 2;
        value = LogSessionFactory.defaultSessionId();
    }

    public ContentInfoImpl(ContentInfo contentInfo) {
        kind = 1;
        // Calling getClass() makes a null argument fail here with NullPointerException instead of
        // later.
        contentInfo.getClass();
        this.value = contentInfo;
    }

    public ContentInfoImpl(ClipData clip, int source) {
        kind = 0;
        value = PlatformFactories.newContentInfoBuilder(clip, source);
    }

    @Override
    public ContentInfo getContentInfo() {
        return (ContentInfo) value;
    }

    @Override
    public void setFlags2(int flags) {
        ((ContentInfo.Builder) value).setFlags(flags);
    }

    @Override
    public int getFlags2() {
        return ((ContentInfo) value).getFlags();
    }

    public void setSessionId(LogSessionId logSessionId) {
        // Only the default session id may be replaced, since the check requires value to still
        // equal defaultSessionId(). After one non-default id is set, a second call fails the
        // check.
        Checks.checkState(((LogSessionId) this.value).equals(LogSessionFactory.defaultSessionId()));
        this.value = logSessionId;
    }

    @Override
    public void setLinkUri2(Uri uri) {
        ((ContentInfo.Builder) value).setLinkUri(uri);
    }

    @Override
    public void setExtras(Bundle extras) {
        ((ContentInfo.Builder) value).setExtras(extras);
    }

    @Override
    public ClipData getClip2() {
        return ((ContentInfo) value).getClip();
    }

    @Override
    public int getSource2() {
        return ((ContentInfo) value).getSource();
    }

    @Override
    public ContentPayload build() {
        // The result is a separate kind-1 wrapper, and this kind-0 instance keeps its builder.
        return new ContentPayload(new ContentInfoImpl(((ContentInfo.Builder) value).build()));
    }

    @Override
    public String toString() {
        // Only kind 1 prints its content. Kinds 0 and 2 fall back to Object's default text.
        switch (kind) {
            case 1:
                return "ContentInfoCompat{" + (ContentInfo) value + "}";
            default:
                return super.toString();
        }
    }
}
