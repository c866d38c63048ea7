/*
 * Prepares paints and colours for drawing shadows. A base colour becomes three shades (start, mid
 * and end), and the solid shadow paint takes the start shade. The static colour and position
 * arrays are shared by every instance.
 */
package drawing;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import colors.ColorUtils;

public final class ShadowDrawer {


    public static final int[] threeStopColors = new int[3];
    /**
     * Positions pair with the colour arrays by index.
     */
    public static final float[] threeStopPositions = new float[]{0f, 0.5f, 1f};

    public static final int[] fourStopColors = new int[4];
    /**
     * The repeated 0 makes the first two colours meet at the start of the gradient.
     */
    public static final float[] fourStopPositions = new float[]{0f, 0f, 0.5f, 1f};

    public final Path path = new Path();
    public final Paint clearPaint;
    public final Paint shadowPaint;
    public final Paint cornerPaint;
    public final Paint edgePaint;


    public int shadowEndColor;
    public int shadowMidColor;
    public int shadowStartColor;

    public ShadowDrawer() {
        shadowPaint = new Paint();
        // shadowPaint must exist before this call, because setBaseColor sets its colour.
        setBaseColor(Color.BLACK);

        clearPaint = new Paint();
        clearPaint.setColor(0);

        cornerPaint = new Paint(Paint.DITHER_FLAG);
        cornerPaint.setStyle(Paint.Style.FILL);
        // edgePaint copies cornerPaint's dither flag and fill style.
        edgePaint = new Paint(cornerPaint);
    }


    public void setBaseColor(int color) {
        // The three shades differ only in the alpha argument passed: 68 for start, 20 for mid and
        // 0 for end.
        int i = 68;
        shadowStartColor = ColorUtils.withAlpha(color, i);
        shadowMidColor = ColorUtils.withAlpha(color, 20);
        shadowEndColor = ColorUtils.withAlpha(color, 0);
        shadowPaint.setColor(shadowStartColor);
    }

}
