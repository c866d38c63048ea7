/*
 * Pair of long lower and upper values in final fields, stored as given.
 */
package app.model;

public final class Bounds {
    public final long lower;
    public final long upper;

    public Bounds(long lower, long upper) {
        this.lower = lower;
        this.upper = upper;
    }

    public static final class Builder {
    }
}
