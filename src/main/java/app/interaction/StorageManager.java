/*
 * Holds the app Context, a single-thread executor, and the latest push-enabled flag; reads back
 * objects serialized into the app's private files, stores a push token in shared preferences, and
 * deletes stored properties files. The constructor wires it to opt-out changes: one listener
 * copies the flag into pushEnabled, the other deletes stored properties when the flag is true.
 */
package app.interaction;

import android.content.Context;
import android.util.Pair;

import app.data.Logger;
import app.events.OptOutManager;
import network.LifecycleObserver;
import java.io.File;
import java.io.FileInputStream;
import java.io.ObjectInputStream;
import java.util.HashSet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StorageManager implements LifecycleObserver {

    public Context context;
    public final HashSet listeners = new HashSet();
    public Boolean pushEnabled;
    public final ExecutorService executor;

    public StorageManager(Context context, OptOutManager optOutBridge) {
        this.context = context;
        // One worker thread means submitted tasks run one at a time in submission order.
        this.executor = Executors.newSingleThreadExecutor();
        // While opted out, stored properties are not sent; opting out also drops those stored.
        optOutBridge.addListener(optedOut -> pushEnabled = (Boolean) optedOut, true);
        optOutBridge.addListener(optedOut -> {
            if ((Boolean) optedOut) {
                deleteStoredProperties();
            }
        }, false);
    }

    /**
     * Returns the deserialized object, or null when the file is absent or reading fails for any
     * reason.
     */
    public final Object loadFile(String fileName) {
        try {
            File file = context.getFileStreamPath(fileName);
            if (file != null && file.exists()) {
                // Try-with-resources closes both streams, object stream first, even if readObject
                // throws.
                try (FileInputStream fis = context.openFileInput(fileName);
                     ObjectInputStream oStream = new ObjectInputStream(fis)) {
                    Object saved = oStream.readObject();
                    return saved;
                }
            }
        } catch (Exception e) {
            Logger.error("ErrorMsg: " + e.getMessage() + " file name: " + fileName);
            e.printStackTrace();
        }
        return null;
    }

    public final void savePushToken(String pushToken, boolean needToSend) {
        Pair data = new Pair(pushToken,needToSend);
        // commit writes the preferences to disk synchronously before returning.
        context.getSharedPreferences("TH_PUSH_TOKEN", 0)
                .edit()
                .putString("th_pushToken", pushToken)
                .putBoolean("th_needToSend", needToSend)
                .commit();
    }

    /** Deletes the stored properties files that PropertiesLoader would send again. */
    public final void deleteStoredProperties() {
        File[] files = context.getFilesDir().listFiles();
        // listFiles returns null when the directory cannot be listed; then nothing is deleted.
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.getName().startsWith("InteractionProperties_") || file.getName().equals("BaseTouchpointProperties")) {
                file.delete();
            }
        }
    }
}
