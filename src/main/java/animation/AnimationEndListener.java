/*
 * When an animation ends, calls q() on the owner and only then starts the owner's animator o, so
 * the two steps always run in that order.
 */
package animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.textfield.e_2;

public final class AnimationEndListener
  extends AnimatorListenerAdapter
{
  public final e_2 owner;
  
  public AnimationEndListener(e_2 paramOwner)
  {
    owner = paramOwner;
  }
  
  @Override
  public final void onAnimationEnd(Animator paramAnimator)
  {
    owner.q();
    owner.o.start();
  }
}
