package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import de.zalnolor.incontrol.commonui.views.MellaFenEditText;
import ui.cards.MellaFenCardViewModel;

/**
 * Holds the counter input field and the MellaFenCardViewModel view model. The concrete subclass
 * implements setViewModel.
 */
public abstract class MellaFenBinding extends ViewDataBinding {
  public final MellaFenEditText counterEditText;
  
  public MellaFenCardViewModel mViewModel;
  
  public MellaFenBinding(Object paramObject, View paramView, MellaFenEditText paramMellaFenEditText) {
    super(paramObject, paramView, 0);
    this.counterEditText = paramMellaFenEditText;
  }
  
  public abstract void setViewModel(MellaFenCardViewModel paramMellaFenCard);
}
