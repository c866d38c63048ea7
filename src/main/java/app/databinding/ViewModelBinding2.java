/*
 * Abstract base that gives a binding an untyped public viewModel field and passes the
 * observed-field count straight to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ViewModelBinding2 extends ViewDataBinding {
  public Object viewModel;

  public ViewModelBinding2(Object bindingComponent, View view, int localFieldCount) {
    super(bindingComponent, view, localFieldCount);
    }
}
