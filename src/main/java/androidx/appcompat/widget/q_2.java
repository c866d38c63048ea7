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

    /** The name of a forecast certainty kind (1 certain, 2 too little insight, 3 too few meter readings, 4 unknown); others throw. */
    public static String m(int certainty) {
        switch (certainty) {
            case 1:
                return "CERTAIN";
            case 2:
                return "UNCERTAIN_TOO_LITTLE_INSIGHT";
            case 3:
                return "UNCERTAIN_TOO_FEW_METER_READINGS";
            case 4:
                return "UNCERTAIN_UNKNOWN";
            default:
                throw new IllegalArgumentException("No certainty for value " + certainty);
        }
    }

    /** As {@link #m} for messages: a number without a name gives "null". */
    public static String o(int certainty) {
        return certainty >= 1 && certainty <= 4 ? m(certainty) : "null";
    }

    /** Inverse of {@link #m}; null or an unknown name throws. */
    public static int r(String name) {
        if (name == null) {
            throw new NullPointerException("Name is null");
        }
        switch (name) {
            case "CERTAIN":
                return 1;
            case "UNCERTAIN_TOO_LITTLE_INSIGHT":
                return 2;
            case "UNCERTAIN_TOO_FEW_METER_READINGS":
                return 3;
            case "UNCERTAIN_UNKNOWN":
                return 4;
            default:
                throw new IllegalArgumentException("No certainty named " + name);
        }
    }
}
