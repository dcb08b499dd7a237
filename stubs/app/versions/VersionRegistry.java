// Stand-in for Firebase's GlobalLibraryVersionRegistrar (renamed).
package app.versions;

import java.util.HashSet;

public final class VersionRegistry {
    public static volatile VersionRegistry instance;
    public final HashSet versions = new HashSet();

    public VersionRegistry(int kind) {}
}
