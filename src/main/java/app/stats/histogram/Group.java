/*
 * A histogram group whose identity is its key alone. equals and hashCode ignore counts and parts,
 * so two groups with the same key but different counts are interchangeable in hash collections.
 */
package app.stats.histogram;

import a.j_2;

public final class Group {
    // Fields
    public final int[] counts;
    public final int key;
    public final j_2[] parts;

    // Methods
    public Group(int i, int i2, int i3, int i4, int[] iArr) {
        this.key = i;
        this.counts = iArr;
        // Both entries take i4 as their second argument; i2 and i3 supply the first, all widened
        // to float.
        this.parts = new j_2[]{new j_2((float) i2, (float) i4), new j_2((float) i3, (float) i4)};
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof Group)) {
            return false;
        }
        if (this.key == ((Group) obj).key) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.key;
    }
}
