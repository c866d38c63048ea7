/*
 * Elevation and background handling for a FloatingActionButton. Elevation is read from v. Shadow
 * padding comes from v's size compared with k. The background is a ripple over a shape drawable,
 * optionally layered with a border. On API level 21 exactly, j sets elevation and translationZ
 * directly on each state change. On every other level, k installs a StateListAnimator built from
 * createElevationAnimator sets, and both paths end with q when o reports padding in use.
 */
package app.fab;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.view.View;

import ui.path.ShapeModel;
import ui.path.ShapedDrawable;

import ui.color.ColorStateHelper;

import ui.callbacks.ColorResources;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.floatingactionbutton.d_2;

import de.zalnolor.zuhauseplus.R;

import java.util.ArrayList;
import java.util.Objects;

public final class LollipopFabImpl extends com.google.android.material.floatingactionbutton.d_2 {
    /**
     * Starts null, so the first k builds an animator only if v has none; later calls rebuild only
     * while v still holds the instance stored here.
     */
    public StateListAnimator stateListAnimator;

    @Override
    public final float e() {
        return this.v.getElevation();
    }

    @Override
    public final void f(Rect rect) {
        // Without the delegate's l flag, padding is half the shortfall of v's size below k on
        // every side when f is set, e.g. k 48 and size 40 give 4, else zero.
        if (((FloatingActionButton.b_2) this.w).this$0.l) {
            super.f(rect);
        } else if (this.f && this.v.getSizeDimension() < this.k) {
            int maxShadowSize = (this.k - this.v.getSizeDimension()) / 2;
            rect.set(maxShadowSize, maxShadowSize, maxShadowSize, maxShadowSize);
        } else {
            rect.set(0, 0, 0, 0);
        }
    }

    @Override
    public final void g(ColorStateList colorStateList, PorterDuff.Mode mode, ColorStateList colorStateList2, int rippleStrokeWidth) {
        // A new shape drawable replaces b on each call, tinted with the background list and, only
        // for a non-null mode, that tint mode.
        this.b = createBorderDrawable();
        this.b.setTintList(colorStateList);
        if (mode != null) {
            this.b.setTintMode(mode);
        }
        this.b.initialize(this.v.getContext());
        Drawable rippleContent;
        // A positive width stacks the border under b, since d is first in the LayerDrawable; zero
        // or less clears d and uses b alone.
        if (rippleStrokeWidth > 0) {
            Context context = this.v.getContext();
            ShapeModel shapeAppearanceModel = Objects
                    .requireNonNull(this.a);
            BorderDrawable borderDrawable = new BorderDrawable(shapeAppearanceModel);
            int darkStrokeColor = ColorResources.getColor(context, R.color.design_fab_stroke_top_outer_color);
            int lightStrokeColor = ColorResources.getColor(context, R.color.design_fab_stroke_top_inner_color);
            int lightStrokeColor2 = ColorResources.getColor(context, R.color.design_fab_stroke_end_inner_color);
            int darkStrokeColor2 = ColorResources.getColor(context, R.color.design_fab_stroke_end_outer_color);
            borderDrawable.topOuterStrokeColor = darkStrokeColor;
            borderDrawable.topInnerStrokeColor = lightStrokeColor;
            borderDrawable.endInnerStrokeColor = lightStrokeColor2;
            borderDrawable.endOuterStrokeColor = darkStrokeColor2;
            // The stroke is 1.3333 times the border width, so a width of 3 gives about 4; paint
            // and shader are touched only when the width changed.
            float f = rippleStrokeWidth;
            if (borderDrawable.borderWidth != f) {
                borderDrawable.borderWidth = f;
                borderDrawable.paint.setStrokeWidth(f * 1.3333f);
                borderDrawable.invalidateShader = true;
                borderDrawable.invalidateSelf();
            }
            if (colorStateList != null) {
                borderDrawable.currentBorderTintColor = colorStateList.getColorForState(borderDrawable.getState(),
                        borderDrawable.currentBorderTintColor);
            }
            borderDrawable.borderTint = colorStateList;
            borderDrawable.invalidateShader = true;
            borderDrawable.invalidateSelf();
            this.d = borderDrawable;
            rippleContent = new LayerDrawable(new Drawable[]{Objects.requireNonNull(this.d), Objects.requireNonNull(this.b)});
        } else {
            this.d = null;
            rippleContent = this.b;
        }
        // A null ripple color list is swapped for a non-null one by ColorStateHelper; the ripple
        // is stored in both c and e.
        this.c = new RippleDrawable(ColorStateHelper.nonNullColorList(colorStateList2), rippleContent, null);
        this.e = this.c;
    }

    @Override
    public final void h() {
    }

    /**
     * Empty here, so RotationListener's call to p after a rotation change does nothing for this
     * implementation.
     */
    @Override
    public final void p() {
    }

    @Override
    public final void i() {
        q();
    }

    @Override
    public final void j(int[] drawableState) {
        // Pressed is tested before focused or hovered, so a button that is both pressed and
        // focused gets translationZ j.
        if (Build.VERSION.SDK_INT == LOLLIPOP_) {
            if (this.v.isEnabled()) {
                this.v.setElevation(this.h);
                if (this.v.isPressed()) {
                    this.v.setTranslationZ(this.j);
                } else if (this.v.isFocused() || this.v.isHovered()) {
                    this.v.setTranslationZ(this.i);
                } else {
                    this.v.setTranslationZ(0.0f);
                }
            } else {
                this.v.setElevation(0.0f);
                this.v.setTranslationZ(0.0f);
            }
        }
    }

    @Override
    public final void k(float f, float hoveredFocusedTranslationZ,
            float pressedTranslationZ) {
        if (Build.VERSION.SDK_INT == LOLLIPOP_) {
            this.v.refreshDrawableState();
        } else if (this.v.getStateListAnimator() == stateListAnimator) {
            StateListAnimator stateListAnimator = new StateListAnimator();
            // StateListAnimator applies the first matching state set, so H with the pressed
            // translation wins over I, J and K with the hovered or focused one.
            stateListAnimator.addState(d_2.H, createElevationAnimator(f, pressedTranslationZ));
            stateListAnimator.addState(d_2.I, createElevationAnimator(f, hoveredFocusedTranslationZ));
            stateListAnimator.addState(d_2.J, createElevationAnimator(f, hoveredFocusedTranslationZ));
            stateListAnimator.addState(d_2.K, createElevationAnimator(f, hoveredFocusedTranslationZ));
            AnimatorSet set = new AnimatorSet();
            ArrayList animatorSetAnimations = new ArrayList();
            animatorSetAnimations.add(ObjectAnimator.ofFloat(this.v, "elevation", f).setDuration(0));
            // Only for levels 22 to 24, an extra 100 ms step holds translationZ at its current
            // value before it drops to 0.
            if (Build.VERSION.SDK_INT >= LOLLIPOP_A && Build.VERSION.SDK_INT <= LOLLIPOP_B) {
                View view = this.v;
                animatorSetAnimations
                        .add(ObjectAnimator.ofFloat(view, View.TRANSLATION_Z, view.getTranslationZ()).setDuration(100));
            }
            animatorSetAnimations.add(ObjectAnimator.ofFloat(this.v, View.TRANSLATION_Z, 0.0f).setDuration(100));
            set.playSequentially((Animator[]) animatorSetAnimations.toArray(new Animator[0]));
            set.setInterpolator(d_2.C);
            stateListAnimator.addState(d_2.L, set);
            stateListAnimator.addState(d_2.M, createElevationAnimator(0.0f, 0.0f));
            this.stateListAnimator = stateListAnimator;
            this.v.setStateListAnimator(stateListAnimator);
        }
        // q runs only when o holds, the same condition as f's first two branches.
        if (o()) {
            q();
        }
    }

    @Override
    public final void m(ColorStateList colorStateList) {
        Drawable drawable = this.c;
        // Only a ripple built by g takes the new color directly; any other background goes to the
        // base handling.
        if (drawable instanceof RippleDrawable) {
            ((RippleDrawable) drawable).setColor(ColorStateHelper.nonNullColorList(colorStateList));
        } else {
            super.m(colorStateList);
        }
    }

    @Override
    public final boolean o() {
        return ((FloatingActionButton.b_2) this.w).this$0.l || (this.f && this.v.getSizeDimension() < this.k);
    }

    public final AnimatorSet createElevationAnimator(float elevation,
            float translationZ) {
        // Elevation jumps at once while translationZ animates over 100 ms alongside it, both with
        // interpolator C.
        AnimatorSet set = new AnimatorSet();
        set.play(ObjectAnimator.ofFloat(this.v, "elevation", elevation).setDuration(0)).with(
                ObjectAnimator.ofFloat(this.v, View.TRANSLATION_Z, translationZ).setDuration(100));
        set.setInterpolator(d_2.C);
        return set;
    }

    public final ShapedDrawable createBorderDrawable() {
        ShapeModel shapeAppearanceModel = Objects
                .requireNonNull(this.a);
        return new AlwaysStatefulShapeDrawable(shapeAppearanceModel);
    }

    /**
     * Reports itself stateful in every case, whatever its tint or content.
     */
    public static final class AlwaysStatefulShapeDrawable extends ShapedDrawable {
        public AlwaysStatefulShapeDrawable(ShapeModel shapeModel) {
            super(shapeModel);
        }

        @Override
        public final boolean isStateful() {
            return true;
        }
    }

    public LollipopFabImpl(FloatingActionButton floatingActionButton, FloatingActionButton.b_2 shadowDelegate) {
        super(floatingActionButton, shadowDelegate);
    }

    /**
     * Android API levels compared with Build.VERSION.SDK_INT: 21 picks the direct state path in j
     * and k, and 22 to 24 add the translationZ step.
     */
    private static final int LOLLIPOP_ = 21;
    private static final int LOLLIPOP_A = 22;
    private static final int LOLLIPOP_B = 24;
}
