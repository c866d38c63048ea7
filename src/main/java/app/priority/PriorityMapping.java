package app.priority;

import android.util.SparseArray;

import androidx.appcompat.widget.q_2;

import java.util.HashMap;

import app.transport.Priority;

/**
 * Maps constants to Priority and vice versa. This allows the Priority to be stored as an int.
 */
public final class PriorityMapping {

    /**
     * Both maps must stay inverse to each other; each value must be unique, or the reverse lookup
     * keeps whichever Priority the loop reaches last.
     */
    public static SparseArray<Priority> priorityByValue = new SparseArray<Priority>();
    public static HashMap<Priority, Integer> valueByPriority = new HashMap<Priority, Integer>();

    static {
        // 0 is the default priority,
        valueByPriority.put(Priority.DEFAULT, 0);
        valueByPriority.put(Priority.VERY_LOW, 1);
        // 2 is explicitly more important than default
        valueByPriority.put(Priority.HIGHEST, 2);

        // The reverse map is built from the forward one, so a new Priority needs only one put
        // above.
        for (Priority p : valueByPriority.keySet()) {
            priorityByValue.append(valueByPriority.get(p), p);
        }
    }

    public static int toValue(Priority priority) {
        Integer value = valueByPriority.get(priority);
        // Also reached for null or any Priority without an entry.
        if (value == null) {
            throw new IllegalStateException("PriorityMapping is missing known Priority value " + priority);
        }
        return value;
    }

    public static Priority fromValue(int value) {
        Priority priority = priorityByValue.get(value);
        // Any int other than 0, 1 or 2 ends here.
        if (priority == null) {
            throw new IllegalArgumentException(q_2.d("Unknown Priority for value ", value));
        }
        return priority;
    }
}
