/*
 * Immutable pair of ints with value equality on both fields.
 */
package app.stats.histogram;

public class IntPair {
    public final int first;
    public final int second;

    // Methods
    public IntPair(int i, int i2) {
        this.first = i;
        this.second = i2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof IntPair)) {
            return false;
        }
        IntPair intPair = (IntPair) obj;
        if (this.first == intPair.first && this.second == intPair.second) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // XOR makes swapped pairs collide: (1,2) and (2,1) both hash to 3 but are unequal, and any
        // (n,n) hashes to 0.
        return this.first ^ this.second;
    }

    @Override
    public final String toString() {
        // Renders first followed by second in parentheses, for example 3(7).
        return this.first + "(" + this.second + ")";
    }

}
