/*
 * Binds a loading screen whose root holds one progress view, which is passed to the superclass
 * from slot 1. Variable id 16 is accepted and reported as set, but executeBindings only clears the
 * dirty flag, so no view changes because of it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.zalnolor.incontrol.application.entry.loadingprogress.LoadingProgressFragmentViewModel;
import de.zalnolor.incontrol.application.login.LoginProgressView;
import de.zalnolor.zuhauseplus.R;

public final class LoadingProgressBinding extends LoginProgressBinding {

  public static final SparseIntArray VIEW_IDS;
  public long dirtyFlags;
  static {
    VIEW_IDS = new SparseIntArray();
    // The progress view takes slot 1 after the root at slot 0, which gives a bindings array of
    // size 2.
    VIEW_IDS.put(R.id.progress_view, 1);
  }

  public LoadingProgressBinding(DataBindingComponent bindingComponent, View view) {
      this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, (ViewDataBinding.IncludedLayouts) null, VIEW_IDS));
  }

  private LoadingProgressBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
      super(bindingComponent, view, (LoginProgressView) bindings[1]);
    this.dirtyFlags = -1;
    ((LinearLayout) bindings[0]).setTag((Object) null);
    view.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 0x2 marks a full rebind. setVariable never sets a bit here, so this is the only way
      // for bindings to become pending after construction.
      dirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (16 == variableId) {
      // the view model is accepted but not bound to any view
      LoadingProgressFragmentViewModel viewModel = (LoadingProgressFragmentViewModel) variable;
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      this.dirtyFlags = 0;
    }
  }
}
