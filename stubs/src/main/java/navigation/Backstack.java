/*
 * Stand-in for Simple-Stack's com.zhuinden.simplestack.Backstack (the library is not served): keeps
 * the history of navigation keys and hands each change of it to the state changer. A change
 * becomes the history when the state changer completes it; changes asked for meanwhile, or while
 * no state changer is set, wait in order.
 */
package navigation;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

public class Backstack {
    private final ArrayList<Object> history = new ArrayList<>();
    private final ArrayDeque<StateChange> queue = new ArrayDeque<>();
    private StateChanger stateChanger;
    private StateChange changing;

    public void setup(List<?> initialKeys) {
        if (initialKeys.isEmpty()) {
            throw new IllegalArgumentException("At least one initial key must be defined");
        }
        history.clear();
        history.addAll(initialKeys);
    }

    /**
     * Restores the history saved by {@link #toBundle()}; call it before the state changer is set.
     */
    public void restore(BackstackState state) {
        if (!state.keys.isEmpty()) {
            history.clear();
            history.addAll(state.keys);
        }
    }

    public BackstackState toBundle() {
        return new BackstackState(history);
    }

    /**
     * Sets the state changer. Unless changes are waiting, it is first handed the whole history as
     * new keys (direction REPLACE, no previous keys), so that it shows the top key again.
     */
    public void setStateChanger(StateChanger stateChanger) {
        this.stateChanger = stateChanger;
        if (queue.isEmpty() && changing == null && !history.isEmpty()) {
            queue.add(new StateChange(new ArrayList<>(), history, StateChange.REPLACE));
        }
        runNext();
    }

    public void removeStateChanger() {
        stateChanger = null;
    }

    public History<Object> getHistory() {
        return History.from(history);
    }

    @SuppressWarnings("unchecked")
    public <T> T top() {
        return history.isEmpty() ? null : (T) history.get(history.size() - 1);
    }

    /**
     * Shows {@code key}: a key already in the history is gone back to (the keys above it are
     * dropped), any other key is put on top.
     */
    public void goTo(Object key) {
        ArrayList<Object> keys = new ArrayList<>(activeKeys());
        int index = keys.indexOf(key);
        if (index >= 0) {
            setHistory(keys.subList(0, index + 1), StateChange.BACKWARD);
        } else {
            keys.add(key);
            setHistory(keys, StateChange.FORWARD);
        }
    }

    /**
     * Drops the top key. Returns false when only one key is left, so the host can close; true
     * while a change is still being shown.
     */
    public boolean goBack() {
        if (changing != null || !queue.isEmpty()) {
            return true;
        }
        if (history.size() <= 1) {
            return false;
        }
        setHistory(history.subList(0, history.size() - 1), StateChange.BACKWARD);
        return true;
    }

    public void replaceTop(Object key, int direction) {
        ArrayList<Object> keys = new ArrayList<>(activeKeys());
        if (!keys.isEmpty()) {
            keys.remove(keys.size() - 1);
        }
        keys.add(key);
        setHistory(keys, direction);
    }

    public void setHistory(List<?> keys, int direction) {
        queue.add(new StateChange(activeKeys(), keys, direction));
        runNext();
    }

    /** The history as it will be once every waiting change is done. */
    private List<?> activeKeys() {
        if (!queue.isEmpty()) {
            return queue.peekLast().getNewKeys();
        }
        return changing != null ? changing.getNewKeys() : history;
    }

    private void runNext() {
        if (stateChanger == null || changing != null || queue.isEmpty()) {
            return;
        }
        final StateChange stateChange = queue.poll();
        changing = stateChange;
        stateChanger.handleStateChange(stateChange, new StateChangeCallback() {
            @Override
            public void onComplete() {
                if (changing != stateChange) {
                    return;
                }
                history.clear();
                history.addAll(stateChange.getNewKeys());
                changing = null;
                runNext();
            }
        });
    }
}
