/*
 * Groups a list of Entry values with a Bounds, a RangeHolder and a name in final fields; the
 * constructor keeps every argument as given, including the list reference, so later changes to
 * that list remain visible.
 */
package app.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Bundle2 {
    public final Bounds bounds;
    public final List<Entry> entries;
    public final RangeHolder rangeHolder;
    public final String name;

    public Bundle2(Bounds iPeriod, List<Entry> entries, RangeHolder customerUtilization, String name) {
        this.bounds = iPeriod;
        this.entries = entries;
        this.rangeHolder = customerUtilization;
        this.name = name;
    }

    /**
     * Defaults are an empty name, an empty list, and null bounds and rangeHolder.
     */
    public static final class Builder {
        public String name = "";
        public ArrayList<Entry> entries = new ArrayList<>();
        public Bounds bounds = null;
        public RangeHolder rangeHolder = null;

    }

    public static final int DEFAULT_INDEX = 0;
    static {
        Collections.unmodifiableList(new Builder().entries);
    }
}
