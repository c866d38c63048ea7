/*
 * Focus listener shared by two targets, chosen by kind: kind 0 feeds focus changes into a text
 * field helper, and any other kind hides the keyboard for a survey dialog.
 */
package animation;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.google.android.material.textfield.e_2;

import de.zalnolor.incontrol.common.dialog.DialogDefaultView;
import de.zalnolor.incontrol.common.dialog.NpsSurveyDialog;

public final class FocusDispatcher
  implements View.OnFocusChangeListener
{
  public final int kind;
  public final Object target;
  
  public FocusDispatcher(Object paramObject, int paramInt)
  {
    kind = paramInt;
    target = paramObject;
  }
  
  @Override
  public final void onFocusChange(View paramView, boolean paramBoolean)
  {
    switch (kind)
    {
    case 0: 
      {
        e_2 textField = (e_2)target;
        // The focus state is stored in i before q() runs; on focus loss t(false) is called and j,
        // the flag DismissListener and TouchDispatcher also set, is cleared.
        textField.i = paramBoolean;
        textField.q();
        if (!paramBoolean)
        {
          textField.t(false);
          textField.j = false;
        }
        return;
      }
    default: 
      {
        DialogDefaultView dialog = (NpsSurveyDialog)target;
        int companion = NpsSurveyDialog.Companion;
        // Hides the soft keyboard when the view gains focus; a dialog with no activity or a
        // missing input method service leaves it alone, and losing focus does nothing.
        if (paramBoolean)
        {
          Activity activity = dialog.activity;
          if (activity != null)
          {
            InputMethodManager inputMethodManager = (InputMethodManager)activity.getSystemService("input_method");
            if (inputMethodManager != null) {
              inputMethodManager.hideSoftInputFromWindow(paramView.getWindowToken(), 0);
            }
          }
        }
        else
        {
          dialog.getClass();
        }
        return;
      }
    }
  }
}
