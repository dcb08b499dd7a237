// Stand-in for Firebase's GlobalLibraryVersionRegistrar (renamed).
package app.versions;

public final class VersionRegistry {
    public static volatile VersionRegistry instance;

    public VersionRegistry(int kind) {}
}
