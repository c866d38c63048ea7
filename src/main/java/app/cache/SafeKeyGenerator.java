/*
 * Maps each Key to a hex string of the digest that its updateDiskCacheKey writes, for use as a
 * disk cache key. Results are kept in a BoundedCache sized 1000, and MessageDigest containers are
 * borrowed from a pool of 10 rather than being created per call.
 */
package app.cache;

import com.bumptech.glide.load.Key;
import kotlin.jvm.internal.Intrinsics;

import java.security.MessageDigest;

import y4.BoundedCache;
import y4.Hex;
import pool.Pools;
import pool.StateVerifier;

public final class SafeKeyGenerator {
    public final BoundedCache<Key, String> loadIdToSafeHash = new BoundedCache<>(1000L);
    public final Pools.FactoryPool digestPool = Pools.createPool(10, new DigestContainerFactory());

    public final String getSafeKey(Key key) {
        String safeKey;
        // Lookup and store take the monitor separately, so two threads missing the same key may
        // both hash it and then store the same string.
        synchronized (this.loadIdToSafeHash) {
            safeKey = this.loadIdToSafeHash.get(key);
        }

        if (safeKey == null) {
            Object pooled = this.digestPool.acquire();
            Intrinsics.checkNotNull(pooled);
            PoolableDigestContainer container = (PoolableDigestContainer) pooled;

            try {
                key.updateDiskCacheKey(container.messageDigest);
                // digest() also resets the MessageDigest, so the container goes back to the pool
                // ready for the next key.
                byte[] bytes = container.messageDigest.digest();
                // Hex-encode the digest into the shared character buffer.
                char[] hexChars = Hex.buffer;
                // Hex.buffer is shared by all callers, hence the lock. Each byte fills two chars,
                // high nibble first, so 0x3c becomes digits[3] then digits[12].
                synchronized (hexChars) {
                    for (int i = 0; i < bytes.length; i++) {
                        int value = bytes[i] & 0xff;
                        int index = i * 2;
                        char[] digits = Hex.digits;
                        hexChars[index] = digits[value >>> 4];
                        hexChars[index + 1] = digits[value & 0xf];
                    }
                    safeKey = new String(hexChars);
                }
            } finally {
                // Returned even when updateDiskCacheKey throws.
                this.digestPool.release(container);
            }
        }

        synchronized (this.loadIdToSafeHash) {
            this.loadIdToSafeHash.put(key, safeKey);
            return safeKey;
        }
    }

    public static final class PoolableDigestContainer implements Pools.Poolable {
        public final MessageDigest messageDigest;
        public final StateVerifier.DefaultVerifier stateVerifier = new StateVerifier.DefaultVerifier();

        public PoolableDigestContainer(MessageDigest messageDigest) {
            this.messageDigest = messageDigest;
        }

        @Override
        public final StateVerifier.DefaultVerifier getPoolState() {
            return this.stateVerifier;
        }
    }
}
