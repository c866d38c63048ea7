package app.collection;

import java.util.ArrayList;

/**
 * Collects the strings of a set binding in the order they are added; the component copies them
 * into the set it hands out.
 */
public final class StringListBuilder {

    public final ArrayList<String> items;

    public StringListBuilder(int expectedSize) {
        this.items = new ArrayList<>(expectedSize);
    }

    public final StringListBuilder add(String item) {
        items.add(item);
        return this;
    }
}
