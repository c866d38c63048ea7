/*
 * Adapts a lazily opened DiskLruCache to the DiskCache interface, turning each Key into a string
 * through SafeKeyGenerator before any read or write. Reads return the first file of a stored
 * value, or null on a miss or an IOException. Writes take a per-key lock from LockPool, leave keys
 * that already have a value alone, and otherwise let the writer's encoder fill an editor file that
 * is committed only on success. getDiskCache is the one place the underlying cache is opened.
 */
package app.cache;

import com.bumptech.glide.load.Key;

import android.util.Log;

import reader.DiskLruCache;

import f4.DataCacheWriter;

import java.io.File;
import java.io.IOException;
import java.util.Objects;

public final class DiskLruCacheWrapper implements DiskCache {
    public final SafeKeyGenerator safeKeyGenerator;
    public final long maxSize;
    public final File directory;
    public DiskLruCache diskLruCache;
    /**
     * Hands out one WriteLock per safe key, so puts of the same key run one at a time while puts
     * of different keys can overlap.
     */
    public final LockPool lockPool = new LockPool();

    @Deprecated
    public DiskLruCacheWrapper(File directory, long maxSize) {
        this.directory = directory;
        this.maxSize = maxSize;
        this.safeKeyGenerator = new SafeKeyGenerator();
    }

    @Override
    public final File get(Key key) {
        String safeKey = this.safeKeyGenerator.getSafeKey(key);
        if (Log.isLoggable("DiskLruCacheWrapper", 2)) {
            Objects.toString(key);
        }

        // An IOException while opening or reading is reported as null, the same as a miss, so
        // callers cannot tell the two apart.
        try {
            DiskLruCache cache = this.getDiskCache();
            DiskLruCache.Value value = cache.get(safeKey);
            return value != null ? value.files[0] : null;
        } catch (IOException e) {
            Log.isLoggable("DiskLruCacheWrapper", 5);

            return null;
        }
    }

    @Override
    public final void put(Key key, DataCacheWriter writer) {
        String safeKey = this.safeKeyGenerator.getSafeKey(key);
        // Take the per-key write lock, reusing a pooled lock when one is free.
        LockPool locker = lockPool;
        LockPool.WriteLock writeLock;
        // Lookup, reuse from the queue and registration all happen under the pool monitor, so two
        // threads asking for the same key get the same WriteLock.
        synchronized (locker) {
            writeLock = (LockPool.WriteLock) locker.locks.get(safeKey);
            if (writeLock == null) {
                LockPool.WriteLockPool pool = locker.pool;
                synchronized (pool.queue) {
                    writeLock = (LockPool.WriteLock) pool.queue.poll();
                }
                if (writeLock == null) {
                    writeLock = new LockPool.WriteLock();
                }
                locker.locks.put(safeKey, writeLock);
            }
            // The count is raised under the monitor and before blocking on the lock itself, so it
            // already includes this thread while it waits.
            writeLock.interestedThreads++;
        }
        writeLock.lock.lock();

        try {
            if (Log.isLoggable("DiskLruCacheWrapper", 2)) {
                Objects.toString(key);
            }

            DiskLruCache diskCache = getDiskCache();
            DiskLruCache.Value current = diskCache.get(safeKey);
            // An existing value is kept: a put for a key already in the cache writes nothing.
            if (current == null) {
                DiskLruCache.Editor editor = diskCache.edit(safeKey);
                // The IllegalStateException is not caught by the IOException handler below, but
                // the outer finally still releases the key.
                if (editor == null) {
                    throw new IllegalStateException("Had two simultaneous puts for: " + safeKey);
                }

                try {
                    File file = editor.getFile();
                    // Only a true result commits; false or an exception leaves committed unset, so
                    // the edit is aborted and any IOException from the abort is ignored.
                    if (writer.encoder.encode(writer.data, file, writer.options)) {
                        DiskLruCache.completeEdit(editor.diskLruCache, editor, true);
                        editor.committed = true;
                    }
                } finally {
                    if (!editor.committed) {
                        try {
                            editor.abort();
                        } catch (IOException e) {
                        }
                    }

                }
            }
        } catch (IOException e) {
            Log.isLoggable("DiskLruCacheWrapper", 5);
        } finally {
            lockPool.release(safeKey);
        }

    }

    /**
     * Synchronized so that concurrent first calls open the cache once; if open throws, the field
     * stays null and the next call tries again.
     */
    private synchronized DiskLruCache getDiskCache() throws IOException {
        if (this.diskLruCache == null) {
            this.diskLruCache = DiskLruCache.open(this.directory, this.maxSize);
        }

        return this.diskLruCache;
    }
}
