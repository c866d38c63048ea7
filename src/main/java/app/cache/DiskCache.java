package app.cache;

import com.bumptech.glide.load.Key;

import f4.DataCacheWriter;

import java.io.File;

public interface DiskCache {

    public interface Factory {
    }

    /**
     * Returns the File for the given key.
     *
     * @param key A non-null key.
     * @return The File containing the cache data for the given key or null if it is not in the
     *         cache.
     */
    File get(Key key);

    /**
     * Stores data for the key by letting the writer fill the cache file. Implementations may skip
     * keys that are already present.
     */
    void put(Key key, DataCacheWriter dataCacheWriter);
}
