package androidx.recyclerview.widget;

/**
 * The app's own string and hash helpers that the shrinker merged into this package.
 */
public final class g_2 {

    private g_2() {
    }

    /** Joins a text and a value, e.g. ("Received: ", 3) gives "Received: 3". */
    public static String f(String text, Object value) {
        return text + value;
    }

    /** Joins a text and a value, e.g. ("https://", "host") gives "https://host". */
    public static String g(String text, Object value) {
        return text + value;
    }

    /** The name of a state card's state (StateCardMediumViewModel), as q_2.q gives it. */
    public static String z(int state) {
        return androidx.appcompat.widget.q_2.q(state);
    }

    /** One step of a hash code: result * multiplier plus the value's hash (0 for null). */
    public static int c(Object value, int result, int multiplier) {
        return result * multiplier + (value == null ? 0 : value.hashCode());
    }
}
