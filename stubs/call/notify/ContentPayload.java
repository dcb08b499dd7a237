// Stand-in for AndroidX ContentInfoCompat (renamed).
package call.notify;

public final class ContentPayload {
    public final ContentInfoExtras compat;

    public ContentPayload(ContentInfoExtras compat) {
        this.compat = compat;
    }
}
