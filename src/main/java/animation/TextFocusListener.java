/*
 * On any focus change, ignoring which view changed and whether focus was gained, passes the result
 * of the owner's u() to its t method.
 */
package animation;

import android.view.View;

import com.google.android.material.textfield.c_2;

public final class TextFocusListener
  implements View.OnFocusChangeListener
{
  public final c_2 owner;
  
  @Override
  public final void onFocusChange(View paramView, boolean paramBoolean)
  {
    c_2 localOwner = owner;
    localOwner.t(localOwner.u());
  }
  
  public TextFocusListener(c_2 paramOwner)
  {
    owner = paramOwner;
  }
}
