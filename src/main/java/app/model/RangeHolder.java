/*
 * Holds a single Interval, set once at construction.
 */
package app.model;

public final class RangeHolder {
    public final Interval interval;

    public RangeHolder(Interval interval) {
        this.interval = interval;
    }

    public static final class Builder {
    }
}
