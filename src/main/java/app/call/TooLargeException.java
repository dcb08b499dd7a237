package app.call;

/** A shared file grew past the copy limit while it was copied. */
public final class TooLargeException extends Exception {
}
