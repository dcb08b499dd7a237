/*
 * Immutable value holding one showTitle flag that is passed to openUrlInApp, with value-based
 * equality.
 */
package app.platform;

public final class BrowserOptions {
    public final boolean showTitle;

    public BrowserOptions(boolean showTitle)
    {
        this.showTitle = showTitle;
    }

    @Override
    public final boolean equals(Object o)
    {
        // Only exact BrowserOptions instances can be equal; null or any other class gives false.
        if (o == null || !o.getClass().equals(BrowserOptions.class))
            return false;

        if (this == o)
            return true;

        BrowserOptions other = (BrowserOptions)o;

        return PigeonUtils.deepEquals(this.showTitle, other.showTitle);
    }

    @Override
    public final int hashCode() {
        int classHash = BrowserOptions.class.hashCode();
        // Equal flags give equal hashes, which keeps hashCode consistent with equals.
        return PigeonUtils.deepHash(this.showTitle) + classHash * 31;
    }

    @Override
    public final String toString() {
        String text = "BrowserOptions(showTitle=" + this.showTitle + ')';
        return text;
    }
}
