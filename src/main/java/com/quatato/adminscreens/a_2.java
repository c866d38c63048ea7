// Stand-in for the Quatato feedback SDK's data attribute draft (the SDK is not served; its files in
// the tree read it with the shrunk member names kept here): u is the name asked for, g the
// workspace, e the name the server gave and c(id) stores the id it gave.
package com.quatato.adminscreens;

public final class a_2 {
    public final String u;
    public final String g;
    public String e;
    public String id;

    public a_2(String name, String workspaceId) {
        this.u = name;
        this.g = workspaceId;
        this.e = name;
    }

    public void c(String id) {
        this.id = id;
    }
}
