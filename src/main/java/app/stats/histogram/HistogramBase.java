/*
 * Abstract base holding fixed-size count, mean, weight, total and flag arrays, four entries for
 * the small ones and eight for largeCounts. Its static helpers test a four-count split for balance
 * and adjust the count at the bin with the largest or smallest mean.
 */
package app.stats.histogram;

import m.j_2;

public abstract class HistogramBase extends j_2 {
    public final int[] smallCounts = new int[4];
    public final int[] largeCounts = new int[8];


    public final float[] smallMeans_ = new float[4];

    public final float[] smallWeights_ = new float[4];
    public final int[] smallTotals = new int[4];

    public final int[] smallFlags = new int[4];

    // True when the first two counts make up the expected share of the total and no count dominates
    public static boolean isBalanced( int[] counts) {
        // For counts 40, 40, 10, 10 the ratio is 80/100 = 0.8, inside the range, and max 40 < 10 ×
        // min 10, so the result is true. At least four entries are required.
        int game = counts[0] + counts[1];
        float rel = (float) game / (float) (game + counts[2] + counts[3]);

        // All-zero counts give NaN, which passes this range test, but the final check is then 0 <
        // 0 and returns false. Any single zero count with the rest non-negative likewise returns
        // false.
        if ((rel < 0.7916667F) || (rel > 0.89285713F)) {
            return false;
        } else {
            int max = Integer.MIN_VALUE;
            int min = Integer.MAX_VALUE;

            for (int count : counts) {
                if (count > max) {
                    max = count;
                }

                if (count < min) {
                    min = count;
                }
            }

            return max < 10 * min;
        }
    }

    public static void incrementMaxBin( float[] means_, int[] counts) {
        int maxI = 0;
        float max = means_[0];

        // means_ must be at least as long as counts. On ties the earliest index wins, since only a
        // strictly larger mean replaces it.
        for (int i = 1; i < counts.length; ++i) {
            if (means_[i] > max) {
                max = means_[i];
                maxI = i;
            }
        }

        ++counts[maxI];
    }

    // Decrements the count whose mean is smallest
    public static void incrementMinBin( float[] means_, int[] counts) {
        int mmaxI = 0;
        float mmax = means_[0];

        for (int mi = 1; mi < counts.length; ++mi) {
            if (means_[mi] < mmax) {
                mmax = means_[mi];
                mmaxI = mi;
            }
        }

        --counts[mmaxI];
    }
}
