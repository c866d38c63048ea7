/*
 * Replays stored properties: scans the app's files directory, deserializes each file named with
 * the InteractionProperties_ prefix or exactly BaseTouchpointProperties, and hands every
 * CustomProperties result to the runtime with a freshly built request. Files that fail to load or
 * hold another type are skipped.
 */
package app.interaction;

import app.data.CustomProperties;
import app.touchpoint.CachedRequest;
import app.touchpoint.InteractionRequest;
import app.touchpoint.TouchpointRequest;
import java.io.File;

public final class PropertiesLoader implements Runnable {
    public final StorageManager storage;
    public PropertiesLoader(StorageManager storage){
        this.storage = storage;
    }
    @Override
    public final void run() {
        File dir = storage.context.getFilesDir();
        // Only the two name patterns that deleteStoredProperties also removes are read; others are
        // ignored.
        for(File file: dir.listFiles()){
            if(!file.getName().startsWith("InteractionProperties_") && !file.getName().equals("BaseTouchpointProperties")){
                continue;
            }
            Object newObject = storage.loadFile(file.getName());
            if(newObject instanceof CustomProperties){
                CustomProperties properties = (CustomProperties) newObject;
                CaptureStore thRuntime = AppComponent.getInstance().getRuntime();
                CachedRequest request;
                // Properties without a tag go out as a plain touchpoint request
                if(properties.tag.equals("")){
                    // The final true argument is passed to every request built here, tagged or
                    // not.
                    request = new TouchpointRequest(thRuntime.sessionCache,
                            thRuntime.runtimeApi,
                            thRuntime.listener,
                            thRuntime.storageManager,
                            true);
                }else{
                    // A non-empty tag selects an interaction request carrying that tag.
                    request = new InteractionRequest(properties.tag,thRuntime.sessionCache,
                            thRuntime.runtimeApi,
                            thRuntime.listener,
                            thRuntime.storageManager,
                            true);
                }

                thRuntime.sendProperties(properties,request);
            }
        }
    }
}
