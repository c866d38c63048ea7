/*
 * Drives a view's opacity from an animation: on each frame the animator's current value, which
 * must be a Float, is passed to setAlpha on the owner's field d.
 */
package animation;

import android.animation.ValueAnimator;

import com.google.android.material.textfield.c_2;
import com.google.android.material.textfield.f_2;

public final class AlphaUpdateListener
  implements ValueAnimator.AnimatorUpdateListener
{
  public final c_2 owner;
  
  @Override
  public final void onAnimationUpdate(ValueAnimator paramValueAnimator)
  {
    f_2 localOwner = owner;
    localOwner.getClass();
    float alpha = (Float)paramValueAnimator.getAnimatedValue();
    localOwner.d.setAlpha(alpha);
  }
  
  public AlphaUpdateListener(c_2 paramOwner)
  {
    owner = paramOwner;
  }
}
