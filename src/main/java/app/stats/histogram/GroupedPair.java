/*
 * The inherited equals and hashCode use only first and second, ignoring group and count.
 */
package app.stats.histogram;

public final class GroupedPair extends IntPair {
    // Fields
    public final Group group;
    public int count;

    public GroupedPair(int i, int i2, Group group2) {
        super(i, i2);
        this.group = group2;
    }
}
