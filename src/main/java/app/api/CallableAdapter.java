package app.api;

import app.preferences.SharedPrefsFileFilter;
import app.preferences.SharedPreferenceStore;
import app.util.EmptyCollection;
import app.util.StringUtils;
import com.google.firebase.heartbeatinfo.DefaultHeartBeatController;
import kotlin.jvm.functions.Function0;
import java.io.File;
import java.io.IOException;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.concurrent.Callable;
import kotlinreflect.Preconditions;

/**
 * Runs one of several bodies, picked by type. The target must be the class that branch casts to,
 * or call throws ClassCastException.
 */
public final class CallableAdapter implements Callable {
    public final int type;
    public final Object target;

    public CallableAdapter(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final Object call() throws IOException {
        // Type 0 runs a Function0 and returns its result. Type 1 lists preference file names. Any
        // other value is passed to the heartbeat controller.
        switch (type) {
            case 0:
                {
                    Function0 function = (Function0) this.target;
                    Preconditions.checkNotNullParameter(function, "$tmp0");
                    return function.invoke();
                }
            case 1:
                {
                // Collects the shared preference file names without their extension
                SharedPreferenceStore store = (SharedPreferenceStore) this.target;
                Preconditions.checkNotNullParameter(store, "this$0");
                String dataDir = store.application.getApplicationInfo().dataDir;
                File file = new File(dataDir, "shared_prefs");
                Collection collection;
                // If the shared_prefs directory does not exist, the result is empty rather than an
                // error.
                if (file.isDirectory()) {
                    File[] files = file.listFiles(new SharedPrefsFileFilter(store));
                    // listFiles returns null on an I/O failure even for an existing directory, so
                    // that case is reported as IOException.
                    if (files == null) {
                        throw new IOException("Failed to read from " + file);
                    }
                    // LinkedHashSet keeps the listing order and drops repeats, so two files cut
                    // down to the same name give one entry.
                    collection = new LinkedHashSet<>();
                    for (File file1 : files) {
                        Preconditions.checkNotNullExpressionValue(file1, "it");
                        String name = file1.getName();
                        Preconditions.checkNotNullExpressionValue(name, "name");
                        int dotIndex = StringUtils.indexOf(name, ".", 6);
                        // A name where no dot is found is added whole.
                        if (dotIndex != -1) {
                            name = name.substring(0, dotIndex);
                            Preconditions.checkNotNullExpressionValue(name, "this as java.lang.String…ing(startIndex, endIndex)");
                        }
                        collection.add(name);
                    }
                } else {
                    collection = EmptyCollection.INSTANCE;
                }
                return collection;
                }
            default:
                return DefaultHeartBeatController.c((DefaultHeartBeatController) this.target);
        }
    }
}
