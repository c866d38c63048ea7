// Stand-in for the Quatato feedback SDK's response listener (the SDK is not served): told that an
// answer arrived.
package network;

public interface ResponseListener {
    void notifyListener();
}
