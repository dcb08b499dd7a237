// Stand-in for a plugin session's active flag (renamed).
package session;

public class SessionFlag {
    public boolean active;
}
