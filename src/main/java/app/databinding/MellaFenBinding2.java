/*
 * Shows a MellaFenCardViewModel's counter either as an editable MellaFenEditText or as a read-only
 * MellaFenTextView with a divider and a tappable container. Typed values and info taps are
 * reported to the model's parent MellaFenListener. setViewModel() stores the model and sets bit
 * 0x1, and invalidateAll() sets 0x2. executeBindings() takes and clears the bits, reads editable,
 * intDigits and value from the model, writes them to both counter views and switches visibility by
 * editable, hooking the text change listener and container click only on 0x2. Edits come back
 * through onCounterChange() and taps through onClick(), both skipping a null model or parent.
 */
package app.databinding;

import androidx.databinding.adapters.ViewBindingAdapter;
import callback.ClickListener;
import androidx.databinding.DataBindingComponent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import callback.CounterChangeListener;
import ui.cards.MellaFenCardViewModel;
import ui.cards.MellaFenListener;
import de.zalnolor.incontrol.commonui.views.MellaFenEditText;
import de.zalnolor.incontrol.commonui.views.MellaFenTextView;
import de.zalnolor.zuhauseplus.R;

/**
 * Binds a MellaFenCardViewModel to a counter that is shown either editable or read-only. Bits: 0x1
 * model set, 0x2 full rebind.
 */
public final class MellaFenBinding2 extends MellaFenBinding
implements CounterChangeListener.CounterChangeHandler, ClickListener.ClickHandler {
  /**
   * Wraps this binding so counterEditText's value changes reach onCounterChange(); it is added to
   * the edit text's listener list during a full rebind.
   */
  public final CounterChangeListener textChangeListener;

  public final ClickListener clickListener;

  public final MellaFenTextView counterText;

  public final LinearLayout container;

  public final View divider;

  public long dirtyFlags=-1L;

  public MellaFenBinding2(DataBindingComponent bindingComponent, View view) {
    // Five slots and no id map: root, read-only text, edit text, divider and container, all found
    // through binding tags.
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, null));
  }

  private MellaFenBinding2(final DataBindingComponent bindingComponent, final View view,
      final Object[] bindings) {
    // bindings[2] becomes the inherited counterEditText field.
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
    view.setTag(R.id.dataBinding, this);
    this.textChangeListener = new CounterChangeListener(this);
    // onClick() does not read the source id, so any tap routed here goes to onInfoClicked().
    this.clickListener = new ClickListener(this, 2);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // 16 is the binding variable id of the view model
    if (16 == variableId) {
      // Delegates to setViewModel() so both ways of setting the model mark bit 0x1 and request a
      // rebind.
      setViewModel((MellaFenCardViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setViewModel(MellaFenCardViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(16);
    requestRebind();
  }

  @Override
  protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void onCounterChange(int value) {
    // The typed value goes to the model's parent; the model itself is immutable.
    MellaFenCardViewModel viewModel = this.mViewModel;
    if (viewModel != null) {
      MellaFenListener viewModelParent = viewModel.getParent();
      if (viewModelParent != null) {
        viewModelParent.onValueChanged(viewModel, value);
      }
    }
  }

  @Override
  public final void onClick(int sourceId) {
    MellaFenCardViewModel viewModel = this.mViewModel;
    boolean viewModelJavaLangObjectNull = false;
    MellaFenListener viewModelParent = null;

    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {

      viewModelParent = viewModel.getParent();
      viewModelJavaLangObjectNull = (viewModelParent) != (null);
      if (viewModelJavaLangObjectNull) {

        viewModelParent.onInfoClicked(viewModel);
      }
    }
  }

  @Override
  protected final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    MellaFenCardViewModel viewModel = this.mViewModel;
    int viewIntDigits = 0;
    int viewValue = 0;
    boolean viewEditable = false;
    boolean viewEditableBooleanFalse = false;

    // With a null model the defaults are used: value 0, intDigits 0 and editable false, so the
    // read-only views are shown with value 0.
    if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read viewModel.editable
                    viewEditable = viewModel.getEditable();
                    // read viewModel.intDigits
                    viewIntDigits = viewModel.getIntDigits();
                    // read viewModel.value
                    viewValue = viewModel.getValue();
                }

                // read viewModel.editable == false
                viewEditableBooleanFalse = (viewEditable) == (false);
    }
    if ((dirtyFlags & 0x3L) != 0) {
        // The value is written only when it differs, so a rebind caused by the user's own edit
        // does not write the same number back into the field being typed in.
        if (this.counterEditText.getCounterValue() != viewValue) {
            this.counterEditText.setCounterValue(viewValue);
        }
        this.counterEditText.setIntDigits(viewIntDigits);

        // With editable true the edit text is visible, the text view invisible but keeping its
        // space, and divider and container gone. With editable false the text view, divider and
        // container are visible and the edit text invisible.
        this.counterEditText.setVisibility(viewEditable ? View.VISIBLE : View.INVISIBLE);
        this.counterText.setCounterValue(viewValue);
        this.counterText.setIntDigits(viewIntDigits);

        this.counterText.setVisibility(viewEditableBooleanFalse ? View.VISIBLE : View.INVISIBLE);
        this.divider.setVisibility(viewEditableBooleanFalse ? View.VISIBLE : View.GONE);
        this.container.setVisibility(viewEditableBooleanFalse ? View.VISIBLE : View.GONE);
    }
    if ((dirtyFlags & 0x2L) != 0) {
        // Runs only when bit 0x2 is set, normally just after construction. Each later invalidateAll() call
        // adds the listener once more.
        this.counterEditText.getListeners().add(this.textChangeListener);
        ViewBindingAdapter.setOnClick(this.container, this.clickListener, true);
    }
  }
}
