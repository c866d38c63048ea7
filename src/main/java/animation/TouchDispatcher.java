/*
 * Touch listener for two targets chosen by kind; both branches return false, so the touch is never
 * consumed and normal handling carries on.
 */
package animation;

import android.view.MotionEvent;
import android.view.View;

import com.google.android.material.textfield.e_2;

import de.zalnolor.incontrol.common.MeterEditText;

public final class TouchDispatcher
  implements View.OnTouchListener
{
  public final int kind;
  public final Object target;
  
  public TouchDispatcher(Object paramObject, int paramInt)
  {
    kind = paramInt;
    target = paramObject;
  }
  
  @Override
  public final boolean onTouch(View paramView, MotionEvent paramMotionEvent)
  {
    switch (kind)
    {
    case 0: 
      {
        e_2 textField = (e_2)target;
        textField.getClass();
        // Action 1 is ACTION_UP. Example: a dismissal at 1000 ms and a release at 1200 ms give
        // 200, so j keeps DismissListener's true while u() runs, while a release at 1500 ms clears
        // it; a negative gap from a clock change clears it too.
        if (paramMotionEvent.getAction() == 1)
        {
          long elapsed = System.currentTimeMillis() - textField.l;
          // Outside the 300 ms window after the last dismissal
          if ((elapsed < 0L) || (elapsed > 300L)) {
            textField.j = false;
          }
          textField.u();
          textField.j = true;
          textField.l = System.currentTimeMillis();
        }
        return false;
      }
    default: 
      {
        MeterEditText meterEditText = (MeterEditText)target;
        int companion = MeterEditText.Companion;
        // Puts the cursor after the last character on every touch event.
        meterEditText.setSelection(meterEditText.getText().length());
        return false;
      }
    }
  }
}
