/*
 * Named list of EntryItem values in final fields; the constructor keeps the caller's list
 * reference instead of copying it.
 */
package app.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Entry {
    public final List<EntryItem> items;
    public final String name;

    public Entry(String name, List<EntryItem> items) {
        this.name = name;
        this.items = items;
    }

    /**
     * Defaults are an empty name and an empty mutable list.
     */
    public static final class Builder {
        public String name = "";
        public List<EntryItem> items = new ArrayList<>();

    }

    public static final int DEFAULT_COUNT = 0;

    static {
        Collections.unmodifiableList(new Builder().items);
    }
}
