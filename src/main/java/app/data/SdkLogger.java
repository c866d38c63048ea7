// Stand-in for the Quatato feedback SDK's logger under the name its validator calls (the SDK is
// not served): the same logger as app.data.Logger.
package app.data;

public final class SdkLogger extends Logger {
}
