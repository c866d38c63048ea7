/*
 * Looks up a DataAdapter for a class by scanning the entries in list order and returning the first
 * whose registered type is that class or a supertype of it, or null when none matches; the lookup
 * is synchronized on the registry.
 */
package app.registry;

import codec.DataAdapter;

import java.util.ArrayList;

public final class AdapterRegistry {
    public final ArrayList entries = new ArrayList();

    public static final class AdapterEntry<T> {
        public final Class<T> type;
        public final DataAdapter<T> adapter;
        public AdapterEntry(Class<T> type, DataAdapter<T> adapter) {
            this.type = type;
            this.adapter = adapter;
        }
    }

    public final synchronized <Z> DataAdapter<Z> getAdapter(Class<Z> dataClass) {
        for (int i = 0; i < entries.size(); i++) {
            AdapterEntry entry = (AdapterEntry) entries.get(i);
            // This is a supertype match: an entry for Number serves Integer.class, so an earlier,
            // broader entry hides a later, narrower one.
            if (entry.type.isAssignableFrom(dataClass)) {
                return entry.adapter;
            }
        }
        return null;
    }
}
