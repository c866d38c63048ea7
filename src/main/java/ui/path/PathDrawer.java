/*
 * Adds a single line to (startX, 0), whatever startY and width are.
 */
package ui.path;

import com.google.android.material.shape.ShapePath;

public class PathDrawer {

    public void addStartPoint(float startX, float startY, float width, ShapePath path) {
        path.lineTo(startX, 0f);
    }
}
