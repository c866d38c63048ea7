// Stand-in for MPAndroidChart's BarEntry (shrunk name f9.c_2; MPAndroidChart is not served): one
// bar, x position and height.
package f9;

public class c_2 extends i_2 {
    public c_2(float x, float y) {
        super(x, y);
    }
}
