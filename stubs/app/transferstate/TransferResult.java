// Stand-in for a transfer result.
package app.transferstate;

public interface TransferResult {
}
