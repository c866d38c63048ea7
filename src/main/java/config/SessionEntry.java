// Stand-in for the Quatato feedback SDK's release entry (the SDK is not served): a release that can
// be previewed, by kind (0 in the works, 1 launchpad, 2 live) and TID.
package config;

public final class SessionEntry {
    public final int kind;
    public final String tid;
    public final String label;
    public final long timestamp;

    public SessionEntry(int kind, String tid, String label, long timestamp) {
        this.kind = kind;
        this.tid = tid;
        this.label = label;
        this.timestamp = timestamp;
    }
}
