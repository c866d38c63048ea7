// Stand-in for the Quatato feedback SDK's answer GetAllReleasesResponse (the SDK is not served; its server is an outside
// service): the releases (works, launchpad, live) that can be previewed.
package com.quatato.android.infrastructure.server.responses;

public final class GetAllReleasesResponse extends ServerResponse<GetAllReleasesResponse.Release[]> {
    public GetAllReleasesResponse(int status, String message, Release[] data) {
        super(status, message, data);
    }

    public static final class Release {
        private final String tid;
        private final int kind;
        private final String name;
        private final long timestamp;

        public Release(String tid, int kind, String name, long timestamp) {
            this.tid = tid;
            this.kind = kind;
            this.name = name;
            this.timestamp = timestamp;
        }

        public String getTid() {
            return tid;
        }

        /** 0 in the works, 1 launchpad, 2 live. */
        public int getKind() {
            return kind;
        }

        public String getName() {
            return name;
        }

        public long getTimestamp() {
            return timestamp;
        }
    }
}
