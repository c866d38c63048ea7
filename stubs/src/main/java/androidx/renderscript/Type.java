// Stand-in for androidx.renderscript.Type (renderscript is not served): the size of a 2D
// allocation.
package androidx.renderscript;

public class Type {
    final int width;
    final int height;

    Type(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
