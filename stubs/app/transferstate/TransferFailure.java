// Stand-in for a failed transfer result.
package app.transferstate;

public final class TransferFailure implements TransferResult {
    public Throwable error;
}
