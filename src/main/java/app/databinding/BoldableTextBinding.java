/*
 * Binds a PreviousProviderItem to a single BoldableTextView: the item's name becomes the text, and
 * a tap on the view calls the item's onItemSelectedListener with the item itself. The item arrives
 * through setVariable(), which sets dirty bit 0x1 and asks for a rebind, while invalidateAll()
 * sets bit 0x2. executeBindings() takes and clears the bits under the lock. It updates the text
 * for either bit and attaches the click listener only for bit 0x2.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import callback.ClickListener;
import androidx.databinding.DataBindingComponent;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import de.zalnolor.incontrol.common.BoldableTextView;
import de.zalnolor.zuhauseplus.R;
import ui.providerselect.PreviousProviderItem;

public final class BoldableTextBinding extends ViewModelBinding
implements ClickListener.ClickHandler {
  public final ClickListener clickListener;

  public final BoldableTextView boldableText;

  /**
   * Bit 0x1 marks a newly set item and 0x2 a full rebind; the constructor's invalidateAll() resets
   * it to 0x2 before the first bind.
   */
  public long dirtyFlags=-1L;

  public BoldableTextBinding(DataBindingComponent bindingComponent, View view) {
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 1, null, null));
  }

  private BoldableTextBinding(final DataBindingComponent bindingComponent, final View view,
      final Object[] bindings) {
    // Zero observed fields, so onFieldChange() always returns false.
    super(bindingComponent, view, 0);
    // mapBindings was given one slot and no id map, so index 0 holds the tagged root view, which
    // this layout's root is cast to.
    this.boldableText = (BoldableTextView) bindings[0];
    this.boldableText.setTag(null);
    view.setTag(R.id.dataBinding, this);
    // onClick() never reads its sourceId argument, so the id given here has no effect on what a
    // tap does.
    this.clickListener = new ClickListener(this, 1);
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
      this.viewModel = (PreviousProviderItem) variable;
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(16);
      requestRebind();
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void onClick(int sourceId) {
    PreviousProviderItem viewModel = (PreviousProviderItem) this.viewModel;
    boolean viewModelJavaLangObjectNull = false;

    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {
      viewModel.getClass();
      viewModel.onItemSelectedListener.invoke(viewModel);
    }
  }

  @Override
  protected final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    String viewModelName = null;
    PreviousProviderItem viewModel = (PreviousProviderItem) this.viewModel;

    // Mask 0x3 covers both bits, so the text is set on a new item and on a full rebind; with a
    // null item the name stays null and null is passed as the text.
    if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getName()
                    viewModelName = viewModel.getName();
                }
    }
    if ((dirtyFlags & 0x3L) != 0) {
        TextViewBindingAdapter.setText(this.boldableText, viewModelName);
    }
    if ((dirtyFlags & 0x2L) != 0) {
        ViewBindingAdapter.setOnClick(this.boldableText, this.clickListener, true);
    }
  }
}
