// Stand-in for the Quatato feedback SDK's touchpoint (the SDK is not served): the id the server gave it.
package app.model;

public final class Touchpoint {
    public String id;
}
