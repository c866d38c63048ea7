/*
 * Declares a feature that reports a string tag and whether it is supported.
 */
package app.modules;

public interface FeatureSupport {
    String getTag();

    boolean isSupported();
}
