// Stand-in for a library authorization value (renamed).
package credentials;

public interface Authorization {}
