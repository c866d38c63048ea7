// Stand-in for the Quatato feedback SDK's release query (the SDK is not served): the design-time
// config whose entries the loaded releases fill.
package config;

public final class ReleaseQuery {
    public AppConfig config;
}
