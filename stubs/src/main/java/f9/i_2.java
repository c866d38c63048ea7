// Stand-in for MPAndroidChart's Entry (shrunk name f9.i_2; MPAndroidChart is not served): one
// value of a chart at a position on the x axis. b() is the x position.
package f9;

public class i_2 {
    private final float x;
    private final float y;

    public i_2(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float b() {
        return x;
    }

    public float getY() {
        return y;
    }
}
