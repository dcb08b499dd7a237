/*
 * Unchecked error with the fixed code NO_ACTIVITY, which BrowserCallHandler turns into an error
 * reply.
 */
package app.platform;

public final class NoActivityException extends RuntimeException {
    public final String code;
    public final String message;

    public NoActivityException()
    {
        this.code = "NO_ACTIVITY";
        this.message = "Launching a URL requires a foreground activity.";
    }

    @Override
    public final String getMessage()
    {
        return this.message;
    }
}
