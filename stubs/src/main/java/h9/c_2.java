// Stand-in for MPAndroidChart's Highlight (shrunk name h9.c_2; MPAndroidChart is not served): the
// value a tap selected, with the index of its data set.
package h9;

public class c_2 {
    public final float x;
    public final float y;
    public final int dataSetIndex;

    public c_2(float x, float y, int dataSetIndex) {
        this.x = x;
        this.y = y;
        this.dataSetIndex = dataSetIndex;
    }
}
