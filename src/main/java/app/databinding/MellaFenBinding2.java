package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import bindingadapters.BindingAdapters;
import callback.ClickListener;
import callback.CounterChangeListener;
import ui.cards.MellaFenCard;
import ui.cards.MellaFenListener;
import de.zalnolor.incontrol.commonui.views.MellaFenEditText;
import de.zalnolor.incontrol.commonui.views.MellaFenTextView;
import de.zalnolor.zuhauseplus.R;
import viewadapters.ViewBindingAdapters;

/**
 * Binds a MellaFenCard to a counter that is shown either editable or read-only. Bits: 0x1
 * model set, 0x2 full rebind.
 */
public final class MellaFenBinding2 extends MellaFenBinding
implements CounterChangeListener.CounterChangeHandler, ClickListener.ClickHandler {
  public final CounterChangeListener textChangeListener;

  public final ClickListener clickListener;

  public final MellaFenTextView counterText;

  public final LinearLayout container;

  public final View divider;

  public long dirtyFlags=-1L;

  public MellaFenBinding2(androidx.databinding.f_2 bindingComponent, View view) {
    this(bindingComponent, view, ViewDataBinding.y(bindingComponent, view, 5, null, null));
  }

  private MellaFenBinding2(final androidx.databinding.f_2 bindingComponent, final View view,
      final Object[] bindings) {
    // Slot 2 is the edit field, stored by the base class as counterEditText.
    super(bindingComponent, view, (MellaFenEditText) bindings[2]
        );
    this.counterEditText.setTag(null);
    ((LinearLayout) bindings[0]).setTag(null);
    this.counterText = (MellaFenTextView) bindings[1];
    this.counterText.setTag(null);
    this.container = (LinearLayout) bindings[4];
    this.container.setTag(null);
    this.divider = (View) bindings[3];
    this.divider.setTag(null);
    view.setTag(R.id_2.dataBinding, this);
    this.textChangeListener = new CounterChangeListener(this);
    this.clickListener = new ClickListener(this, 2);
    w();
  }

  @Override
  public final void w() {
    synchronized(this) {
      dirtyFlags = 0x2L;
    }
    B();
  }

  @Override
  public final boolean u() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean E(int variableId, Object variable) {
    boolean variableSet = true;
    // 16 is the binding variable id of the view model
    if (16 == variableId) {
      // Goes through setViewModel, so direct calls and variable sets mark the same bit.
      setViewModel((MellaFenCard) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setViewModel(MellaFenCard ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    p(16);
    B();
  }

  @Override
  public final boolean z(Object object, int localFieldId, int fieldId) {
    return false;
  }

  @Override
  public final void onClick(int sourceId) {
    // Both the model and its parent must be non-null. Otherwise the click is dropped.
    MellaFenCard viewModel = this.viewModel;
    boolean viewModelJavaLangObjectNull = false;
    MellaFenListener viewModelParent = null;

    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {

      viewModelParent = viewModel.parent;
      viewModelJavaLangObjectNull = (viewModelParent) != (null);
      if (viewModelJavaLangObjectNull) {

        viewModelParent.onInfoClicked(viewModel);
      }
    }
  }

  @Override
  public final void q() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    MellaFenCard viewModel = this.viewModel;
    int viewIntDigits = 0;
    int viewValue = 0;
    boolean viewEditable = false;
    // With no model, editable is false and value and digits are 0. The read-only text is then
    // shown and the edit field hidden.
    boolean viewEditableBooleanFalse = false;

    if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read viewModel.editable
                    viewEditable = viewModel.editable;
                    // read viewModel.counterIndex
                    viewIntDigits = viewModel.counterIndex;
                    // read viewModel.value
                    viewValue = viewModel.value;
                }

                // read viewModel.editable == false
                viewEditableBooleanFalse = (viewEditable) == (false);
    }
    if ((dirtyFlags & 0x3L) != 0) {
        // Writes only when the value differs, so an unchanged value is not pushed back into the
        // field being edited.
        if (this.counterEditText.getCounterValue() != viewValue) {
            this.counterEditText.setCounterValue(viewValue);
        }
        this.counterEditText.setIntDigits(viewIntDigits);

        // The edit field and the text view take opposite visibility from the same flag, so exactly
        // one is visible.
        ViewBindingAdapters.setVisibleOrInvisible(this.counterEditText, viewEditable);
        this.counterText.setCounterValue(viewValue);
        this.counterText.setIntDigits(viewIntDigits);

        ViewBindingAdapters.setVisibleOrInvisible(this.counterText, viewEditableBooleanFalse);
        // Divider and container are gone in edit mode and shown when read-only.
        ViewBindingAdapters.setVisibleOrGone(this.divider, viewEditableBooleanFalse);
        ViewBindingAdapters.setVisibleOrGone(this.container, viewEditableBooleanFalse);
    }
    if ((dirtyFlags & 0x2L) != 0) {
        // Runs only when bit 0x2 is set, normally just after construction. Each later w() call
        // adds the listener once more.
        this.counterEditText.counterChangeListeners.add(this.textChangeListener);
        BindingAdapters.setClickListener(this.container, this.clickListener);
    }
  }
}
