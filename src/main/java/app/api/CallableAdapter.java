/*
 * Runs one of three tasks behind a Callable, picked by the type given at construction, with target
 * cast to what that task needs: invoking a no-argument Kotlin function, listing the preference
 * names stored for a SharedPreferenceStore, or passing a heartbeat controller to a static helper.
 * The cast happens only inside call, so a target of the wrong class throws ClassCastException
 * then, not at construction.
 */
package app.api;

import app.preferences.SharedPreferenceStore;
import com.google.firebase.heartbeatinfo.DefaultHeartBeatController;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import java.io.File;
import java.io.IOException;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.concurrent.Callable;

public final class CallableAdapter implements Callable {
    public final int type;
    public final Object target;

    public CallableAdapter(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final Object call() throws IOException {
        // Types 0 and 1 are matched; every other value, negative ones included, takes the default
        // branch.
        switch (type) {
            case 0:
                {
                    Function0 function = (Function0) this.target;
                    Intrinsics.checkNotNullParameter(function, "$tmp0");
                    // The function's result, null included, is returned unchanged, and anything it
                    // throws leaves call.
                    return function.invoke();
                }
            case 1:
                {
                // Collects the shared preference file names without their extension
                SharedPreferenceStore store = (SharedPreferenceStore) this.target;
                Intrinsics.checkNotNullParameter(store, "this$0");
                String dataDir = store.getApplication().getApplicationInfo().dataDir;
                File file = new File(dataDir, "shared_prefs");
                Collection collection;
                // A missing directory, or a path that is a plain file, gives an empty set instead
                // of an error.
                if (file.isDirectory()) {
                    File[] files = file.listFiles(f -> f.isFile() && f.getName().endsWith(".xml"));
                    // listFiles returns null on an I/O error, even right after isDirectory held.
                    if (files == null) {
                        throw new IOException("Failed to read from " + file);
                    }
                    collection = new LinkedHashSet<>();
                    for (File file1 : files) {
                        Intrinsics.checkNotNullExpressionValue(file1, "it");
                        String name = file1.getName();
                        Intrinsics.checkNotNullExpressionValue(name, "name");
                        // Cutting at the last dot keeps inner dots: "user_prefs.xml" has its dot
                        // at index 10 and becomes "user_prefs", while "a.b.xml" becomes "a.b".
                        int dotIndex = name.lastIndexOf(".");
                        if (dotIndex != -1) {
                            name = name.substring(0, dotIndex);
                            Intrinsics.checkNotNullExpressionValue(name, "this as java.lang.String…ing(startIndex, endIndex)");
                        }
                        collection.add(name);
                    }
                } else {
                    collection = SetsKt.emptySet();
                }
                return collection;
                }
            default:
                return DefaultHeartBeatController.c((DefaultHeartBeatController) this.target);
        }
    }
}
