/*
 * Stand-in for Simple-Stack's com.zhuinden.simplestack.History (the library is not served): an
 * unmodifiable list of navigation keys, the last one on top.
 */
package navigation;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public final class History<T> extends AbstractList<T> {
    private final ArrayList<T> keys;

    private History(List<? extends T> keys) {
        this.keys = new ArrayList<>(keys);
    }

    public static <T> History<T> from(List<? extends T> keys) {
        return new History<>(keys);
    }

    @Override
    public T get(int index) {
        return keys.get(index);
    }

    @Override
    public int size() {
        return keys.size();
    }
}
