/*
 * A full-screen overlay for one tutorial step. It fills a cached bitmap with a translucent color,
 * clears a circle over the target's rectangle so the target shows through, draws an optional info
 * drawable, and copies the bitmap to the screen. onLayout places the info drawable at the target's
 * center and shrinks it to fit the space to the right. On each intercepted touch, it sets the
 * owning activity's tutorialShowing to false if a dismiss listener is set. It then removes itself
 * from its parent and frees the bitmap.
 */
package de.zalnolor.incontrol.common_ui.views;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import targets.ContractRepositoryCache;

import com.bravara.zuhauseplus.data.appapi.TutorialDismissCallback;

import de.zalnolor.incontrol.application.personaldrawer.PersonalDrawerActivity;
import de.zalnolor.incontrol.helpers.DimensionUtils;

import java.lang.ref.WeakReference;

import viewhelpers.TutorialTarget;

public class TutorialView extends FrameLayout {
    public TutorialTarget target;

    public Canvas cacheCanvas;
    public Paint clearPaint;
    public Bitmap cacheBitmap;

    public Drawable infoDrawable;

    public int padding = 0;
    public int backgroundColor;

    public TutorialView.OnTutorialDismissListener tutorialDismissListener;

    public int touchSlop;

    public TutorialView(PersonalDrawerActivity activity) {
        super(activity);

        // A margin of 16 converted to pixels, used to widen the target rectangle in the touch
        // checks.
        touchSlop = DimensionUtils.toPixels(activity, 16.0F);

        // A FrameLayout skips onDraw by default, so without this call the overlay would never
        // paint.
        setWillNotDraw(false);
        backgroundColor = Color.parseColor("#dd335075");

        target = null;

        infoDrawable = null;

        clearPaint = new Paint();
        clearPaint.setColor(0xFFFFFFFF);
        // CLEAR mode turns every pixel the circle covers transparent, so the paint color has no
        // effect.
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        clearPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // Bounds are only recomputed when the layout changed and both a drawable and a target
        // exist.
        if (!changed) {
            return;
        }

        if (infoDrawable == null) {
            return;
        }

        if (target == null) {
            return;
        }

        // The rect returned by getBounds is filled in directly at the end of this method.
        Rect d = infoDrawable.getBounds();
        Rect l = ((ContractRepositoryCache) target).getTargetRect();

        int drawableLeft = l.centerX();
        int drawableTop = l.centerY();
        // The width includes the padding on both sides. Example: intrinsic 300x200, padding 20,
        // measured width 1080 and target center x 900 give 340 wide, with 180 to the right and
        // room for 140.
        int scaledBitmapWidth = infoDrawable.getIntrinsicWidth() + padding + padding;
        int scaledBitmapHeight = infoDrawable.getIntrinsicHeight();
        int rightSpace = getMeasuredWidth() - l.centerX();
        int maxSpaceForBitmap = rightSpace - padding - padding;

        // In that example 340 exceeds 140, so the drawable becomes 140 wide and 140/340*200 =
        // 82.35, truncated to 82 high, which keeps the aspect ratio.
        if (scaledBitmapWidth > maxSpaceForBitmap) {
            int width = maxSpaceForBitmap;
            int height = (int) ((float) maxSpaceForBitmap / (float) scaledBitmapWidth * scaledBitmapHeight);
            scaledBitmapWidth = width;
            scaledBitmapHeight = height;
        }

        d.set(drawableLeft, drawableTop, drawableLeft + scaledBitmapWidth, drawableTop + scaledBitmapHeight);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Frees the cached bitmap. onDraw creates a new one if the view draws again.
        if (cacheBitmap != null) {
            cacheBitmap.recycle();
            cacheBitmap = null;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getMeasuredHeight();
        int height = getMeasuredWidth();

        // A bitmap cannot be created with a zero dimension, so drawing stops here until the view
        // has a size.
        if (width == 0 || height == 0) {
            return;
        }

        // The bitmap is rebuilt only when it is missing or its size no longer matches the view,
        // and the old one is recycled first.
        if (cacheBitmap == null || cacheBitmap.getWidth() != height ||
                cacheBitmap.getHeight() != width) {
            if (cacheBitmap != null) {
                cacheBitmap.recycle();
            }
            cacheBitmap = Bitmap.createBitmap(height, width, Bitmap.Config.ARGB_8888);
            cacheCanvas = new Canvas(cacheBitmap);
        }

        // Clearing before filling keeps the translucent color from building up over frames drawn
        // on the same bitmap.
        cacheCanvas.drawColor(0x00000000, PorterDuff.Mode.CLEAR);
        cacheCanvas.drawColor(backgroundColor);
        if (target != null) {
            ContractRepositoryCache targetCache = (ContractRepositoryCache) target;
            // only cut out the highlight while the target is still referenced
            if (((WeakReference) targetCache.viewReference).get() != null) {
                Rect l = targetCache.getTargetRect();
                // The circle is centered on the target's rectangle, with a radius of half the
                // rectangle's width.
                cacheCanvas.drawCircle(l.centerX(), l.centerY(), targetCache.getTargetRect().width() * 0.5f, clearPaint);
            }
        }
        if (infoDrawable != null) {
            infoDrawable.draw(cacheCanvas);
        }
        canvas.drawBitmap(cacheBitmap, 0, 0, null);
    }

    public void setTarget(TutorialTarget target) {
        this.target = target;
    }

    public void setInfoDrawable(Drawable infoDrawable) {
        this.infoDrawable = infoDrawable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The activity is reached through the listener's owner, which must be a
        // PersonalDrawerActivity.
        if (tutorialDismissListener != null) {
            if (target != null && ev.getPointerCount() == 1) {
                int x,
                        y;

                Rect l = ((ContractRepositoryCache) target).getTargetRect();
                int actionIndex = ev.getActionIndex();
                x = (int) ev.getX(actionIndex);
                y = (int) ev.getY();
                if (!l.contains(x, y)) {

                    final int slop = touchSlop;
                    if (!l.contains(x - slop, y - slop, x + slop, y + slop)) {
                        if (!l.intersects(x - slop, y - slop, x + slop, y + slop)) {
                        }
                    }
                }
            }
            ((PersonalDrawerActivity) ((TutorialDismissCallback) tutorialDismissListener).owner).tutorialShowing.g(Boolean.FALSE);
        }

        // Any touch removes the overlay, whether or not a listener is set.
        if (getParent() != null) {
            if (getParent() instanceof ViewGroup) {
                ((ViewGroup) getParent()).removeView(this);
            }
        }
        // Frees the bitmap at once because the overlay is leaving the view tree.
        if (cacheBitmap != null) {
            cacheBitmap.recycle();
            cacheBitmap = null;
        }
        return super.onInterceptTouchEvent(ev);
    }

    public int getPadding() {
        return padding;
    }

    /**
     * This overload only stores the value that onLayout uses. It does not change the view's own
     * padding.
     */
    public void setPadding(int padding) {
        this.padding = padding;
    }

    public interface OnTutorialDismissListener {
    }
}
