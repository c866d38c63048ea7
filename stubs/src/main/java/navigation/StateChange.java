/*
 * Stand-in for Simple-Stack's com.zhuinden.simplestack.StateChange (the library is not served;
 * shrunk in the tree as rf.q_2): the keys before and after one navigation step and its direction.
 */
package navigation;

import java.util.List;

public final class StateChange {
    public static final int BACKWARD = -1;
    public static final int REPLACE = 0;
    public static final int FORWARD = 1;

    private final History<Object> previousKeys;
    private final History<Object> newKeys;
    private final int direction;

    StateChange(List<?> previousKeys, List<?> newKeys, int direction) {
        this.previousKeys = History.from(previousKeys);
        this.newKeys = History.from(newKeys);
        this.direction = direction;
    }

    @SuppressWarnings("unchecked")
    public <T> History<T> getPreviousKeys() {
        return (History<T>) previousKeys;
    }

    @SuppressWarnings("unchecked")
    public <T> History<T> getNewKeys() {
        return (History<T>) newKeys;
    }

    public int getDirection() {
        return direction;
    }

    @SuppressWarnings("unchecked")
    public <T> T topPreviousKey() {
        return previousKeys.isEmpty() ? null : (T) previousKeys.get(previousKeys.size() - 1);
    }

    @SuppressWarnings("unchecked")
    public <T> T topNewKey() {
        return (T) newKeys.get(newKeys.size() - 1);
    }
}
