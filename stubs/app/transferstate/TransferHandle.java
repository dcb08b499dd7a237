// Stand-in for a transfer handle.
package app.transferstate;

public interface TransferHandle {
}
