/*
 * Builds a key from a builder: the cache name is fixed when the builder is created, and variant
 * stays 0 unless set before construction.
 */
package ui.imagecache;

public final class RequestKey {
    public final String cacheName;
    public final int variant;

    public RequestKey(RequestKeyBuilder builder) {
        cacheName = builder.cacheName;
        variant = builder.variant;
    }

    public static final class RequestKeyBuilder {
        public final String cacheName;
        public int variant;

        public RequestKeyBuilder(String cacheName) {
            this.cacheName = cacheName;
        }
    }
}
