// Stand-in for the Quatato feedback SDK's preview link request (the SDK is not served): what a
// shared link to the web console's monitor names.
package snapshot;

public final class SnapshotRequest {
    public String host;
    public String snapshot;
    public SnapshotType snapshotType;
    public String workspaceId;
    public String tid;
}
