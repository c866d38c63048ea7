/*
 * Abstract base that adds an untyped viewModel field, which subclasses cast to their own model
 * type, and passes the observable slot count through to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ViewModelBinding extends ViewDataBinding {

  public Object viewModel;


  public ViewModelBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
