// Stand-in for the Quatato feedback SDK's stored-properties task (the SDK is not served): once the
// server answered a properties request (or refused it), the properties stored under its cache key
// are done with and their file is removed, so they are not sent again.
package app.interaction;

public final class SaveCacheTask implements Runnable {
    public final StorageManager storage;
    public final String key;

    public SaveCacheTask(StorageManager storage, String key) {
        this.storage = storage;
        this.key = key;
    }

    @Override
    public void run() {
        storage.context.deleteFile(key);
    }
}
