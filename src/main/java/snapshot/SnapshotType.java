// Stand-in for the Quatato feedback SDK's release kinds of a preview link (the SDK is not served).
package snapshot;

public enum SnapshotType {
    IN_THE_WORKS,
    LAUNCHPAD,
    LIVE
}
