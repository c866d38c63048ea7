// Stand-in for the Quatato feedback SDK's data capture (the SDK is not served): the values of the
// views that an interaction's answer asks to capture (the text of text views, the checked state of
// buttons), by interaction and path.
package viewcapture;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.quatato.android.infrastructure.server.entitys.Captures;
import com.quatato.k_2;

import java.util.HashMap;
import java.util.Map;

import app.data.ViewNode;

public final class DataCapture {
    public final Cache cache = new Cache();

    public void captureData(String interactionName, Captures[] captures, androidx.collection.ArrayMap elements) {
        if (captures == null || elements == null) {
            return;
        }
        HashMap<String, String> values = new HashMap<>();
        for (Captures capture : captures) {
            ViewNode node = (ViewNode) elements.getOrDefault(capture.getPath(), null);
            if (node != null && node.view != null) {
                values.put(capture.getPath(), valueOf(node.view));
            }
        }
        cache.entries.put(interactionName, values);
    }

    public void clearCaptures(String interactionName, Captures[] captures, k_2 captureManager) {
        cache.entries.remove(interactionName);
    }

    public static String valueOf(View view) {
        if (view instanceof CompoundButton) {
            return String.valueOf(((CompoundButton) view).isChecked());
        }
        if (view instanceof TextView) {
            return String.valueOf(((TextView) view).getText());
        }
        return "";
    }

    public static final class Cache {
        public final Map<String, Map<String, String>> entries = new HashMap<>();
    }
}
