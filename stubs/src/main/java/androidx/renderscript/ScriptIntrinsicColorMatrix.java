// Stand-in for androidx.renderscript.ScriptIntrinsicColorMatrix (renderscript is not served):
// multiplies each pixel's red, green and blue by a 3x3 matrix in Java; alpha stays.
package androidx.renderscript;

public class ScriptIntrinsicColorMatrix {
    private float[] matrix = {1, 0, 0, 0, 1, 0, 0, 0, 1};

    ScriptIntrinsicColorMatrix() {
    }

    public static ScriptIntrinsicColorMatrix create(RenderScript rs, Element element) {
        return new ScriptIntrinsicColorMatrix();
    }

    public void setColorMatrix(Matrix3f matrix) {
        this.matrix = matrix.values.clone();
    }

    public void forEach(Allocation input, Allocation output) {
        float[] m = matrix;
        for (int i = 0; i < input.pixels.length; i++) {
            int pixel = input.pixels[i];
            float r = (pixel >> 16) & 0xff;
            float g = (pixel >> 8) & 0xff;
            float b = pixel & 0xff;
            // Column-major: column j holds the weights of input channel j.
            int outR = clamp(m[0] * r + m[3] * g + m[6] * b);
            int outG = clamp(m[1] * r + m[4] * g + m[7] * b);
            int outB = clamp(m[2] * r + m[5] * g + m[8] * b);
            output.pixels[i] = (pixel & 0xff000000) | outR << 16 | outG << 8 | outB;
        }
    }

    private static int clamp(float value) {
        return Math.min(255, Math.max(0, Math.round(value)));
    }

    /** Nothing is held outside the Java heap here, so there is nothing to release. */
    public void destroy() {
    }
}
