// Stand-in for Firebase's DefaultUserAgentPublisher (renamed).
package app.versions;

import java.util.Set;

public final class VersionPublisher {
    public final Set versions;
    public final VersionRegistry registry;

    /**
     * Keeps the set as given, where Firebase's publisher joins the versions into a user-agent
     * string.
     */
    public VersionPublisher(Set versions, VersionRegistry registry) {
        this.versions = versions;
        this.registry = registry;
    }
}
