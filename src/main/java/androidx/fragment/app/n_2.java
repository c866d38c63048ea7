package androidx.fragment.app;

/**
 * The app's own string helpers that the shrinker merged into this package.
 */
public final class n_2 {

    private n_2() {
    }

    /** A builder that starts with the text. */
    public static StringBuilder d(String text) {
        StringBuilder builder = new StringBuilder();
        builder.append(text);
        return builder;
    }

    /** The text of a value (its number for an int kind) for messages. */
    public static String h(Object value) {
        return String.valueOf(value);
    }
}
