/*
 * Builds a straight edge from (0, h) to (h, 0), where h is heightPercentage times value. The path
 * is reset with shadow angles 180 and 90.
 */
package ui.path;

import com.google.android.material.shape.ShapePath;

public final class ArcPathDrawer extends com.bumptech.glide.manager.b_2 {

    public float lastValue = -1.0F;

    public ArcPathDrawer() {
        super(9);
    }

    @Override
    public void g(float value, float heightPercentage, ShapePath path) {
        float currentHeight = heightPercentage * value;

        path.reset(0f, currentHeight, 180f, 90f);
        // sin(90°) is 1 and sin(0°) is 0, so the end point is (currentHeight, 0). For example,
        // value 10 with heightPercentage 0.5 draws from (0, 5) to (5, 0).
        path.lineTo(((float) (Math.sin(Math.toRadians(90f)) * heightPercentage * value)),
                ((float) (Math.sin(Math.toRadians(0f)) * heightPercentage * value)));
    }
}
