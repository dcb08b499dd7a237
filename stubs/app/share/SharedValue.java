// Stand-in for a library shared value (renamed).
package app.share;

public interface SharedValue {}
