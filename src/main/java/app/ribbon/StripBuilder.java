/*
 * Turns the entries of a provider into bar rectangles stored in a reusable float array.
 * fillVertices walks the entries and takes each bar's horizontal extent from width and its
 * vertical extent from the entry value, then writes the bars one after another. The writeIndex
 * cursor is shared state that goes back to zero after each fill, so the array must hold four
 * floats for every non-null entry visited.
 */
package app.ribbon;

import app.records.MellaFenEditBinding;

import app.chart.AttentionInfoBoxBindingBase;

/**
 * Builds the vertices of a bar chart, four floats per entry: left x, first y bound, right x,
 * second y bound.
 */
public class StripBuilder {

    public boolean flipped;

    public float width;
    public float widthScale;
    public float countScale;
    public final float[] vertices;
    public int writeIndex;

    public StripBuilder(int verticesCount, boolean flipped) {
        this.vertices = new float[verticesCount];
        this.countScale = 1;
        this.widthScale = 1;
        this.flipped = flipped;
        this.width = 1;
        this.writeIndex = 0;
    }

    public void fillVertices(AttentionInfoBoxBindingBase provider) {
        // countScale limits how many entries are visited: with 10 entries and countScale 0.5,
        // count is 5.0 and indices 0 to 4 are processed.
        float count =  provider.getEntryCount() * countScale;
        float halfWidth = this.width /2;

        for (int i = 0; i < count; i ++) {
            MellaFenEditBinding attr = provider.getEntry(i);
            if (attr != null) {
                final float sourceX = attr.x;
                final float sourceValue = attr.value;
                final float minX = sourceX - halfWidth;
                final float maxX = sourceX + halfWidth;

                float maxY, minY;

                // When flipped, the two bounds swap, so a value of 3 gives maxY 0 and minY 3.
                if (flipped) {
                    maxY = sourceValue >= 0 ? sourceValue : 0;
                    minY = sourceValue <= 0 ? sourceValue : 0;

                    float temp = maxY;
                    //noinspection SuspiciousNameCombination
                    maxY = minY;
                    minY = temp;
                } else {
                    maxY = sourceValue >= 0 ? sourceValue : 0;
                    minY = sourceValue <= 0 ? sourceValue : 0;
                }

                // Only one bound is scaled. Unflipped, a value of 4 with widthScale 0.5 gives maxY
                // 2 and minY 0. Flipped, maxY is never above 0, so minY is scaled, and a value of
                // 3 becomes minY 1.5.
                if (maxY > 0) {
                    maxY *= widthScale;
                } else {
                    minY *= widthScale;
                }

                // Null entries write nothing, so later bars shift down instead of leaving gaps.
                vertices[writeIndex ++] = minX;
                vertices[writeIndex ++] = maxY;
                vertices[writeIndex ++] = maxX;
                vertices[writeIndex ++] = minY;
            }
        }
        // Resetting the cursor makes the next fill overwrite the array from the start.
        writeIndex = 0;
    }

}
