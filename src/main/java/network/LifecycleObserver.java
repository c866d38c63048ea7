// Stand-in for the Quatato feedback SDK's request cache role (the SDK is not served): where a
// request saves what it sent (app.interaction.StorageManager).
package network;

public interface LifecycleObserver {
}
