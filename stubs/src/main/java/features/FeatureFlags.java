// Stand-in for Urban Airship's privacy feature flags (Airship is not served): combine joins
// feature bits into the one set that the config options enable.
package features;

public final class FeatureFlags {
    private FeatureFlags() {
    }

    public static int combine(int... features) {
        int combined = 0;
        for (int feature : features) {
            combined |= feature;
        }
        return combined;
    }
}
