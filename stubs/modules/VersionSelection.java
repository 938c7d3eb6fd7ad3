// Stand-in for Play services' DynamiteModule.VersionPolicy.SelectionResult under the name the app uses.
package modules;

public final class VersionSelection {
    public int localVersion;
    public int remoteVersion;
    /** 0: none, -1: local, 1: remote. */
    public int selection;
}
