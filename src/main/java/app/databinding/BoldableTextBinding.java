package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import bindingadapters.BindingAdapters;
import callback.ClickListener;
import de.zalnolor.incontrol.common.BoldableTextView;
import de.zalnolor.zuhauseplus.R;
import ui.providerselect.PreviousProviderItem;
import textadapters.TextBindingAdapter;

/**
 * Binds a PreviousProviderItem name to one text view and forwards clicks to the item. Bits: 0x1
 * model set, 0x2 full rebind.
 */
public final class BoldableTextBinding extends ViewModelBinding
implements ClickListener.ClickHandler {
  public final ClickListener clickListener;

  public final BoldableTextView boldableText;

  public long dirtyFlags=-1L;

  public BoldableTextBinding(androidx.databinding.f_2 bindingComponent, View view) {
    this(bindingComponent, view, ViewDataBinding.y(bindingComponent, view, 1, null, null));
  }

  private BoldableTextBinding(final androidx.databinding.f_2 bindingComponent, final View view,
      final Object[] bindings) {
    // Zero observed fields, so z() always returns false.
    super(0, view, bindingComponent);
    this.boldableText = (BoldableTextView) bindings[0];
    this.boldableText.setTag(null);
    view.setTag(R.id_2.dataBinding, this);
    this.clickListener = new ClickListener(this, 1);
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
      this.viewModel = (PreviousProviderItem) variable;
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      p(16);
      B();
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final boolean z(Object object, int localFieldId, int fieldId) {
    return false;
  }

  @Override
  public final void onClick(int sourceId) {
    // Ignores the source id. With no item set, clicks do nothing.
    PreviousProviderItem viewModel = (PreviousProviderItem) this.viewModel;
    boolean viewModelJavaLangObjectNull = false;

    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {
      viewModel.getClass();
      // Passes the item itself to its own selection callback.
      viewModel.onItemSelectedListener.invoke(viewModel);
    }
  }

  @Override
  public final void q() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    String viewModelName = null;
    PreviousProviderItem viewModel = (PreviousProviderItem) this.viewModel;

    if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read viewModel.name
                    viewModelName = viewModel.name;
                }
    }
    if ((dirtyFlags & 0x3L) != 0) {
        // Set to null when no item is bound.
        TextBindingAdapter.setText(this.boldableText, viewModelName);
    }
    if ((dirtyFlags & 0x2L) != 0) {
        // Installed only on a full rebind. The same listener instance is reused across rebinds.
        BindingAdapters.setClickListener(this.boldableText, this.clickListener);
    }
  }
}
