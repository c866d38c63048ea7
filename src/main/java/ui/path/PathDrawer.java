package ui.path;

public class PathDrawer {

    public void addStartPoint(float startX, float startY, float width, PathBuilder path) {
        // Only startX is used; startY and width do not affect the point
        path.lineTo(startX, 0f);
    }
}
