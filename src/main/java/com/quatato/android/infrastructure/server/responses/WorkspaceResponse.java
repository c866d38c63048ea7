// Stand-in for the Quatato feedback SDK's answer WorkspaceResponse (the SDK is not served; its server is an outside
// service): the workspaces of a site; each has an id.
package com.quatato.android.infrastructure.server.responses;

public final class WorkspaceResponse extends ServerResponse<WorkspaceResponse.Workspace[]> {
    public WorkspaceResponse(int status, String message, Workspace[] data) {
        super(status, message, data);
    }

    public static final class Workspace {
        private final String id;

        public Workspace(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }
    }
}
