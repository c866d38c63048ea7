// Stand-in for the Quatato feedback SDK's registration handle (the SDK is not served): apply()
// removes what was registered.
package callback;

public interface Removable {
    void apply();
}
