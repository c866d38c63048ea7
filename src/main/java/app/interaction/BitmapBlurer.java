/*
 * Makes a blurred, darkened copy of a bitmap with RenderScript. The image is halved, blurred from
 * one allocation into a second, then scaled per RGB channel in place by a color matrix, and copied
 * back into the halved bitmap. Every RenderScript object is destroyed before the halved bitmap is
 * returned.
 */
package app.interaction;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.renderscript.Allocation;
import androidx.renderscript.Element;
import androidx.renderscript.Matrix3f;
import androidx.renderscript.RenderScript;
import androidx.renderscript.ScriptIntrinsicBlur;
import androidx.renderscript.ScriptIntrinsicColorMatrix;

public final class BitmapBlurer {
    /**
     * Diagonal 3x3 matrix: red, green and blue are each multiplied by 0.2 with no mixing between
     * channels, so a channel value of 200 becomes 40.
     */
    public static final float[] COLOR_MATRIX = {0.2f, 0, 0, 0, 0.2f, 0, 0, 0, 0.2f};

    public static Bitmap blur(Context context, Bitmap image) {
        // Integer halving, e.g. 101x50 becomes 50x25. A 1-pixel side would give 0, which
        // createScaledBitmap rejects. The result replaces the caller's bitmap.
        image = Bitmap.createScaledBitmap(image, image.getWidth() / 2, image.getHeight() / 2, false);
        RenderScript rs = RenderScript.create(context);
        Allocation tmpIn = Allocation.createFromBitmap(rs, image, Allocation.MipmapControl.MIPMAP_NONE, Allocation.USAGE_SCRIPT);
        Allocation tmpOut = Allocation.createTyped(rs, tmpIn.getType());
        ScriptIntrinsicBlur theIntrinsic = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
        final int BLUR_FACTOR = 8;
        theIntrinsic.setRadius(BLUR_FACTOR);
        ScriptIntrinsicColorMatrix theColorFilter = ScriptIntrinsicColorMatrix.create(rs, Element.U8_4(rs));
        Matrix3f zeMatrix = new Matrix3f(COLOR_MATRIX);
        theColorFilter.setColorMatrix(zeMatrix);
        theIntrinsic.setInput(tmpIn);
        theIntrinsic.forEach(tmpOut);
        // Input and output are the same allocation, so the filter overwrites the blurred pixels.
        // It must run after the blur has filled tmpOut.
        theColorFilter.forEach(tmpOut, tmpOut);
        tmpOut.copyTo(image);
        tmpIn.destroy();
        tmpOut.destroy();
        theIntrinsic.destroy();
        theColorFilter.destroy();
        rs.destroy();

        return image;
    }
}
