// Stand-in for androidx.renderscript.Element (renderscript is not served): only the 4 x 8-bit
// RGBA element that the app uses.
package androidx.renderscript;

public class Element {
    Element() {
    }

    public static Element U8_4(RenderScript rs) {
        return new Element();
    }
}
