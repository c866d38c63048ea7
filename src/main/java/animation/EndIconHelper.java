/*
 * Static helpers for the icon buttons of a TextInputLayout. They apply a tint list and mode to a
 * button's drawable, re-resolve a stateful tint against the current states, add a ripple
 * background on older API levels, and set click, focus and accessibility flags from the listeners
 * present. Both tint methods resolve a stateful ColorStateList against the layout's and the
 * button's drawable states combined, then fix the result as a single color.
 */
package animation;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Arrays;
import java.util.WeakHashMap;

import app.views.ViewCompatState;
import app.views.ViewSupport;

import dimens.DimensionUtils;
import ui.color.ColorStateHelper;
import tint.DrawableUtils;

public final class EndIconHelper
{
  public static void applyIconTint(TextInputLayout paramTextInputLayout, CheckableImageButton paramCheckableImageButton, ColorStateList paramColorStateList, PorterDuff.Mode paramMode)
  {
    Drawable drawable = paramCheckableImageButton.getDrawable();
    if (drawable != null)
    {
      // Wrapping and mutating let the tint change this drawable without affecting other drawables
      // that share its constant state.
      drawable = DrawableUtils.wrap(drawable).mutate();
      if ((paramColorStateList != null) && (paramColorStateList.isStateful()))
      {
        // Resolve the color for the combined layout and button states
        int[] layoutState = paramTextInputLayout.getDrawableState();
        int[] buttonState = paramCheckableImageButton.getDrawableState();
        int length = layoutState.length;
        // Layout states come first and button states after them; for example, 2 layout states and
        // 1 button state give a 3-entry array with the button state at index 2, and the list's
        // default color is used when nothing matches.
        int[] mergedState = Arrays.copyOf(layoutState, layoutState.length + buttonState.length);
        System.arraycopy(buttonState, 0, mergedState, length, buttonState.length);
        // The resolved color becomes a single-color list, so later state changes leave it
        // unchanged until this is called again.
        DrawableUtils.TintHelper.setTintList(drawable, ColorStateList.valueOf(paramColorStateList.getColorForState(mergedState, paramColorStateList.getDefaultColor())));
      }
      else
      {
        // A null or stateless list is applied as it is.
        DrawableUtils.TintHelper.setTintList(drawable, paramColorStateList);
      }
      if (paramMode != null) {
        DrawableUtils.TintHelper.setTintMode(drawable, paramMode);
      }
    }
    // Sets the image only when wrapping produced a different object; with no drawable both sides
    // are null and nothing is set.
    if (paramCheckableImageButton.getDrawable() != drawable) {
      paramCheckableImageButton.setImageDrawable(drawable);
    }
  }
  
  public static void applyIconTintState(TextInputLayout paramTextInputLayout, CheckableImageButton paramCheckableImageButton, ColorStateList paramColorStateList)
  {
    Drawable drawable = paramCheckableImageButton.getDrawable();
    // Does nothing without a drawable or with a null or stateless list; unlike applyIconTint it
    // never touches the tint mode and, when it runs, always sets the image.
    if ((paramCheckableImageButton.getDrawable() != null) && (paramColorStateList != null) && (paramColorStateList.isStateful()))
    {
      int[] layoutState = paramTextInputLayout.getDrawableState();
      int[] buttonState = paramCheckableImageButton.getDrawableState();
      int length = layoutState.length;
      int[] mergedState = Arrays.copyOf(layoutState, layoutState.length + buttonState.length);
      System.arraycopy(buttonState, 0, mergedState, length, buttonState.length);
      int colorForState = paramColorStateList.getColorForState(mergedState, paramColorStateList.getDefaultColor());
      Drawable tinted = DrawableUtils.wrap(drawable).mutate();
      DrawableUtils.TintHelper.setTintList(tinted, ColorStateList.valueOf(colorForState));
      paramCheckableImageButton.setImageDrawable(tinted);
    }
  }
  
  public static void setupBackground(CheckableImageButton paramCheckableImageButton)
  {
    if (Build.VERSION.SDK_INT <= 22)
    {
      Context context = paramCheckableImageButton.getContext();
      // Only API 22 and below get this ripple background, with its 4 dp radius converted to pixels
      // and truncated to int.
      int radius = (int)DimensionUtils.dpToPx(paramCheckableImageButton.getContext(), 4);
      int[] stateSet = ColorStateHelper.STATE_SET;
      paramCheckableImageButton.setBackground(ColorStateHelper.RippleFactory.createRippleDrawable(context, radius));
    }
  }
  
  public static void setupLongClick(CheckableImageButton paramCheckableImageButton, View.OnLongClickListener paramOnLongClickListener)
  {
    WeakHashMap<View, ViewCompatState> viewStates = ViewSupport.viewStates;
    boolean hasClickListener = ViewSupport.ClickHelper.hasOnClickListeners(paramCheckableImageButton);
    // Only whether the long-click listener is null matters here; the listener is not attached.
    // Example: no click listener plus a long-click listener gives focusable true, clickable and
    // pressable false, and long-clickable true.
    boolean focusable = false;
    boolean longClickable;
    if (paramOnLongClickListener != null) {
      longClickable = true;
    } else {
      longClickable = false;
    }
    if ((hasClickListener) || (longClickable)) {
      focusable = true;
    }
    paramCheckableImageButton.setFocusable(focusable);
    paramCheckableImageButton.setClickable(hasClickListener);
    paramCheckableImageButton.setPressable(hasClickListener);
    paramCheckableImageButton.setLongClickable(longClickable);
    // 1 = important for accessibility, 2 = not important
    ViewSupport.AccessibilityHelper.setImportantForAccessibility(paramCheckableImageButton, focusable ? 1 : 2);
  }
}
