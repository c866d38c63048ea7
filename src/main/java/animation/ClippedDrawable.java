/*
 * Draws its shape with a rectangular hole. When clipBounds is non-empty, drawShape clips that
 * rectangle out of the canvas before the normal drawing; setClipBounds updates the rectangle and
 * requests a redraw.
 */
package animation;

import android.graphics.Canvas;
import android.graphics.RectF;
import android.graphics.Region;
import android.os.Build;

import androidx.appcompat.widget.w_2;

import ui.path.ShapeModel;
import ui.path.ShapedDrawable;

public final class ClippedDrawable
  extends ShapedDrawable
{
  /**
   * RectF.isEmpty is true when left >= right or top >= bottom, so bounds of (0,0,0,0) turn
   * clipping off.
   */
  public final RectF clipBounds = new RectF();
  
  public ClippedDrawable()
  {
    this(null);
  }
  
  public ClippedDrawable(ShapeModel paramShapeModel)
  {
    // A null model is replaced by a default ShapeModel.
    super(paramShapeModel == null ? new ShapeModel() : paramShapeModel);
  }
  
  @Override
  public final void drawShape(Canvas paramCanvas)
  {
    if (clipBounds.isEmpty())
    {
      super.drawShape(paramCanvas);
    }
    else
    {
      // save and the matching restore keep the clip confined to this draw, so later drawing on the
      // same canvas is not clipped.
      paramCanvas.save();
      // Cut the clip bounds out of the drawn area
      if (Build.VERSION.SDK_INT >= 26) {
        w_2.l(paramCanvas, clipBounds);
      } else {
        paramCanvas.clipRect(clipBounds, Region.Op.DIFFERENCE);
      }
      super.drawShape(paramCanvas);
      paramCanvas.restore();
    }
  }
  
  public final void setClipBounds(float paramFloat1, float paramFloat2, float paramFloat3, float paramFloat4)
  {
    RectF bounds = clipBounds;
    // Only a real change triggers invalidateSelf; setting the same bounds again causes no redraw.
    if ((paramFloat1 != bounds.left) || (paramFloat2 != bounds.top) || (paramFloat3 != bounds.right) || (paramFloat4 != bounds.bottom))
    {
      bounds.set(paramFloat1, paramFloat2, paramFloat3, paramFloat4);
      invalidateSelf();
    }
  }
}
