/*
 * Holds the notice texts. install saves all three, and showRelaunchNotice uses channel as the
 * channel name, or the app label when channel is null.
 */
package app.call;

/** Texts of the notice that offers to relaunch the app once an update has landed. */
public final class RelaunchNotice {
    public final String title;
    public final String text;
    public final String channel;

    public RelaunchNotice(String title, String text, String channel) {
        this.title = title;
        this.text = text;
        this.channel = channel;
    }
}
