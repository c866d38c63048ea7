// Stand-in for androidx.renderscript.Matrix3f (renderscript is not served): a 3x3 matrix stored
// column by column, as RenderScript stores it.
package androidx.renderscript;

public class Matrix3f {
    final float[] values = new float[9];

    public Matrix3f(float[] dataArray) {
        System.arraycopy(dataArray, 0, values, 0, values.length);
    }
}
