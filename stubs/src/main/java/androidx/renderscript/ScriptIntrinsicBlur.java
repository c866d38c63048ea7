// Stand-in for androidx.renderscript.ScriptIntrinsicBlur (renderscript is not served): blurs in
// Java with three box-blur passes per direction, which comes close to a Gaussian of the radius.
package androidx.renderscript;

public class ScriptIntrinsicBlur {
    private float radius = 5f;
    private Allocation input;

    ScriptIntrinsicBlur() {
    }

    public static ScriptIntrinsicBlur create(RenderScript rs, Element element) {
        return new ScriptIntrinsicBlur();
    }

    /** RenderScript accepts radii above 0 and up to 25. */
    public void setRadius(float radius) {
        if (radius <= 0f || radius > 25f) {
            throw new IllegalArgumentException("Radius out of range (0 < r <= 25).");
        }
        this.radius = radius;
    }

    public void setInput(Allocation input) {
        this.input = input;
    }

    public void forEach(Allocation output) {
        int width = input.type.width;
        int height = input.type.height;
        int boxRadius = Math.max(1, Math.round(radius / 3f));
        int[] current = input.pixels.clone();
        int[] scratch = new int[current.length];
        for (int pass = 0; pass < 3; pass++) {
            boxBlur(current, scratch, width, height, boxRadius, true);
            boxBlur(scratch, current, width, height, boxRadius, false);
        }
        System.arraycopy(current, 0, output.pixels, 0, current.length);
    }

    /** Averages each channel over 2 * boxRadius + 1 pixels in one direction, clamping at the edges. */
    private static void boxBlur(int[] source, int[] target, int width, int height, int boxRadius, boolean horizontal) {
        int lines = horizontal ? height : width;
        int length = horizontal ? width : height;
        int count = 2 * boxRadius + 1;
        for (int line = 0; line < lines; line++) {
            for (int position = 0; position < length; position++) {
                int a = 0, r = 0, g = 0, b = 0;
                for (int offset = -boxRadius; offset <= boxRadius; offset++) {
                    int clamped = Math.min(length - 1, Math.max(0, position + offset));
                    int pixel = source[horizontal ? line * width + clamped : clamped * width + line];
                    a += pixel >>> 24;
                    r += (pixel >> 16) & 0xff;
                    g += (pixel >> 8) & 0xff;
                    b += pixel & 0xff;
                }
                int index = horizontal ? line * width + position : position * width + line;
                target[index] = (a / count) << 24 | (r / count) << 16 | (g / count) << 8 | (b / count);
            }
        }
    }

    /** Nothing is held outside the Java heap here, so there is nothing to release. */
    public void destroy() {
    }
}
