/*
 * Writes a properties object to an app-private file with Java serialization, merging it into any
 * object already stored under that name so earlier keys survive. Run it on a worker; failures are
 * logged, not thrown.
 */
package app.interaction;

import android.content.Context;

import app.data.CustomProperties;
import app.data.Logger;
import java.io.FileOutputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public final class FileSaveTask implements Runnable {
    public final StorageManager storage;
    public final Object data;
    public final String fileName;

    public FileSaveTask(StorageManager storage,  CustomProperties data, String fileName) {
        this.storage = storage;
        this.data = data;
        this.fileName = fileName;
    }

    @Override
    public final void run() {
        try {
        // Data comes from a CustomProperties parameter; if that instance is not Serializable
        // nothing is written.
        if (data instanceof Serializable) {
            //Check if there's a file with the same name
            //If yes, load it, update it and save it back
            Object oldData = storage.loadFile(fileName);
            CustomProperties toSave;
            if(oldData != null){
                CustomProperties oldProperties = (CustomProperties) oldData;
                CustomProperties dataCPProperties = (CustomProperties) data;
                // New values win on shared keys; keys only in the stored copy are kept, and tag
                // and name are replaced.
                oldProperties.properties.putAll(dataCPProperties.properties);
                oldProperties.tag = dataCPProperties.tag;
                oldProperties.name = dataCPProperties.name;
                toSave = oldProperties;
            }else{
                toSave = (CustomProperties) data;
            }

            // MODE_PRIVATE overwrites the existing file rather than appending.
            FileOutputStream fos = storage.context.openFileOutput(fileName, Context.MODE_PRIVATE);
            try {
                ObjectOutputStream oStream = new ObjectOutputStream(fos);
                oStream.writeObject(toSave);
                oStream.close();
            } finally {
                fos.close();
            }
        }
    } catch (Exception e) {
        Logger.error("ErrorMsg: " + e.getMessage() + " file name: " + fileName);
        e.printStackTrace();
    }}
}
