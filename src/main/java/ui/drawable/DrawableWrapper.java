/*
 * Wraps one child drawable and forwards drawing, state, bounds, level, alpha, filter, tint and
 * hotspot calls to it. The wrapper registers itself as the child's callback, so the child's
 * invalidation and scheduling requests are sent on as the wrapper's own. draw, setState,
 * setVisible and the hotspot methods can be overridden; the other forwarding methods are final.
 */
package ui.drawable;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Region;
import android.graphics.drawable.Drawable;

import compat.DrawableUtils;

public class DrawableWrapper extends Drawable implements Drawable.Callback {
    /**
     * Assigning this field directly skips the setCallback wiring done in the constructor.
     */
    public Drawable drawable;

    public DrawableWrapper(Drawable drawable) {
        Drawable previous = this.drawable;
        if (previous != null) {
            previous.setCallback(null);
        }
        this.drawable = drawable;
        // A null child is accepted here, but most forwarding methods dereference drawable without
        // a check and need it set.
        if (drawable != null) {
            drawable.setCallback(this);
        }
    }

    @Override // android.graphics.drawable.Drawable
    public final Drawable getCurrent() {
        return drawable.getCurrent();
    }

    @Override // android.graphics.drawable.Drawable
    public void draw(Canvas canvas) {
        this.drawable.draw(canvas);
    }

    @Override // android.graphics.drawable.Drawable
    public final void setChangingConfigurations(int configs) {
        this.drawable.setChangingConfigurations(configs);
    }

    @Override // android.graphics.drawable.Drawable
    public final int getChangingConfigurations() {
        return this.drawable.getChangingConfigurations();
    }

    @Override // android.graphics.drawable.Drawable
    public final void setDither(boolean dither) {
        this.drawable.setDither(dither);
    }

    @Override // android.graphics.drawable.Drawable
    public final void setFilterBitmap(boolean filter) {
        this.drawable.setFilterBitmap(filter);
    }

    @Override // android.graphics.drawable.Drawable
    public final void setAlpha(int alpha) {
        this.drawable.setAlpha(alpha);
    }

    @Override // android.graphics.drawable.Drawable
    public final void setColorFilter(ColorFilter colorFilter) {
        this.drawable.setColorFilter(colorFilter);
    }

    @Override
    public final boolean isStateful() {
        return this.drawable.isStateful();
    }

    @Override
    public boolean setState(int[] stateSet) {
        return this.drawable.setState(stateSet);
    }

    @Override
    public final int[] getState() {
        return this.drawable.getState();
    }

    @Override
    public final void jumpToCurrentState() {
        this.drawable.jumpToCurrentState();
    }

    /**
     * Drawable.setLevel on the wrapper reaches this method, and the child's result becomes the
     * wrapper's return value.
     */
    @Override
    public final boolean onLevelChange(int level) {
        return this.drawable.setLevel(level);
    }

    /**
     * Runs after the wrapper's own bounds change, so the child is given exactly the wrapper's
     * bounds.
     */
    @Override // android.graphics.drawable.Drawable
    public final void onBoundsChange(Rect rect) {
        this.drawable.setBounds(rect);
    }

    @Override
    public final int getIntrinsicWidth() {
        return this.drawable.getIntrinsicWidth();
    }

    @Override
    public final int getIntrinsicHeight() {
        return this.drawable.getIntrinsicHeight();
    }

    @Override
    public final int getMinimumWidth() {
        return this.drawable.getMinimumWidth();
    }

    @Override
    public final int getMinimumHeight() {
        return this.drawable.getMinimumHeight();
    }

    @Override
    public final boolean getPadding(Rect rect) {
        return this.drawable.getPadding(rect);
    }

    @Override
    public final Region getTransparentRegion() {
        return this.drawable.getTransparentRegion();
    }

    /**
     * Auto-mirroring, hotspot and tint calls go through DrawableUtils helpers rather than straight
     * to the child.
     */
    @Override
    public final boolean isAutoMirrored() {
        return DrawableUtils.Mirroring.isAutoMirrored(this.drawable);
    }

    @Override
    public final void setAutoMirrored(boolean mirrored) {
        DrawableUtils.Mirroring.setAutoMirrored(this.drawable, mirrored);
    }

    @Override // android.graphics.drawable.Drawable
    public final int getOpacity() {
        return this.drawable.getOpacity();
    }

    @Override
    public void setHotspot(float x, float y) {
        DrawableUtils.HotspotAndTint.setHotspot(this.drawable, x, y);
    }

    @Override
    public void setHotspotBounds(int left, int top, int right, int bottom) {
        DrawableUtils.HotspotAndTint.setHotspotBounds(this.drawable, left, top, right, bottom);
    }

    @Override
    public final void setTint(int tintColor) {
        DrawableUtils.HotspotAndTint.setTint(this.drawable, tintColor);
    }

    @Override
    public final void setTintList(ColorStateList colorStateList) {
        DrawableUtils.HotspotAndTint.setTintList(this.drawable, colorStateList);
    }

    @Override
    public final void setTintMode(PorterDuff.Mode mode) {
        DrawableUtils.HotspotAndTint.setTintMode(this.drawable, mode);
    }

    @Override
    public boolean setVisible(boolean visible, boolean restart) {
        // Returns true if either visibility changed. Because of the short-circuit, the child's
        // setVisible runs only when the wrapper's own call returns false.
        return super.setVisible(visible, restart) || this.drawable.setVisible(visible, restart);
    }

    /**
     * The child argument is ignored. Any child invalidation is reported as the wrapper
     * invalidating itself, which reaches whatever callback is set on the wrapper.
     */
    @Override
    public final void invalidateDrawable(Drawable drawable) {
        invalidateSelf();
    }

    /**
     * The child's scheduled runnables are posted under the wrapper, and unscheduleDrawable removes
     * them the same way.
     */
    @Override
    public final void scheduleDrawable(Drawable drawable, Runnable runnable, long when) {
        scheduleSelf(runnable, when);
    }

    @Override
    public final void unscheduleDrawable(Drawable drawable, Runnable runnable) {
        unscheduleSelf(runnable);
    }
}
