package androidx.appcompat.widget;

/**
 * The app's own string and hash helpers that the shrinker merged into this package.
 */
public final class q_2 {

    private q_2() {
    }

    /** One step of a hash code: result * multiplier plus the value's hash (0 for null). */
    public static int a(Object value, int result, int multiplier) {
        return result * multiplier + (value == null ? 0 : value.hashCode());
    }

    /** As {@link #a}. */
    public static int b(Object value, int result, int multiplier) {
        return a(value, result, multiplier);
    }

    /** Joins a text and a value, e.g. ("Unknown Priority for value ", 7) gives "Unknown Priority for value 7". */
    public static String d(String text, Object value) {
        return text + value;
    }

    /** Joins three texts. */
    public static String f(String first, Object second, Object third) {
        return first + second + third;
    }

    /** Appends two texts to the builder and returns the whole text. */
    public static String g(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }

    /** The name of a card state (1 NEUTRAL, 2 SUCCESS, 3 WARNING, 4 ERROR, as the card backgrounds show it). */
    public static String q(int state) {
        switch (state) {
            case 1:
                return "NEUTRAL";
            case 2:
                return "SUCCESS";
            case 3:
                return "WARNING";
            case 4:
                return "ERROR";
            default:
                return "null";
        }
    }

    /** The text of an int kind (its number) for messages. */
    public static String p(int kind) {
        return String.valueOf(kind);
    }
}
