/*
 * Holds a named set of string properties and turns them into Property objects appended after any
 * given ones. The map is copied at construction, with null keys dropped and null values stored as
 * empty strings.
 */
package app.data;

import com.quatato.android.infrastructure.server.entitys.Property;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class CustomProperties implements Serializable {

    public HashMap<String, String> properties = null;

    public String name;
    public String tag = "";

    public CustomProperties(String thName, Map<String, String> thProperties) {
        name = thName;
        properties = new HashMap<>();
        // A null map leaves properties as an empty map rather than null, so withProperties can
        // still iterate it.
        if (thProperties == null) {
            return;
        }

        for (Map.Entry<String, String> pair : thProperties.entrySet()) {
            String key = pair.getKey();
            String value = pair.getValue();
            if (key == null) {
                Logger.logWarning("Send custom properties array: key is null");
                continue;
            }
            if (value == null) {
                value = "";
            }
            properties.put(key, value);
        }
    }

    /**
     * Get native array of properties
     *
     * @return Properties Array
     */
    public final Property[] withProperties(Property[] ptx) {
        ArrayList<Property> arr = new ArrayList<>();
        if (ptx != null) {
            Collections.addAll(arr, ptx);
        }
        // Entries follow the passed-in items in HashMap order, so their order is unspecified, and
        // a key present in both is added twice.
        for (Map.Entry<String, String> entry : properties.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            arr.add(new Property(key, value));
        }
        if (arr.isEmpty()) {
            return new Property[0];
        }
        return arr.toArray(new Property[arr.size()]);
    }
}
