/*
 * Pair of long start and end values, stored without any ordering check.
 */
package app.model;

public final class Interval {
    public final long start;
    public final long end;

    public Interval(long start, long end) {
        this.start = start;
        this.end = end;
    }

    public static final class Builder {
    }
}
