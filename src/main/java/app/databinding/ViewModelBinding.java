package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Shared base whose view model is untyped. Subclasses cast it to their own view model type.
 */
public abstract class ViewModelBinding extends ViewDataBinding {

  public Object viewModel;

  public ViewModelBinding(int _localFieldCount, View _root, Object _bindingComponent) {
    super(_localFieldCount, _root, _bindingComponent);
  }

  /**
   * Same as the other constructor, with the component and field count in swapped order.
   */
  public ViewModelBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_localFieldCount, _root, _bindingComponent);
  }
}
