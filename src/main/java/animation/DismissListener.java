/*
 * On dropdown dismissal, sets the owner's flag j, stamps l with the current time and calls
 * t(false); kind 0 of TouchDispatcher compares that timestamp against a 300 ms window.
 */
package animation;

import android.widget.AutoCompleteTextView;

import com.google.android.material.textfield.e_2;

public final class DismissListener
  implements AutoCompleteTextView.OnDismissListener
{
  public final e_2 owner;
  
  @Override
  public final void onDismiss()
  {
    e_2 localOwner = owner;
    localOwner.j = true;
    localOwner.l = System.currentTimeMillis();
    localOwner.t(false);
  }
  
  public DismissListener(e_2 paramOwner)
  {
    owner = paramOwner;
  }
}
