/*
 * Abstract binding for a form with a submit button and two text input layouts, exposing a
 * GarreNiaFragmentViewModel field. The five passed to ViewDataBinding reserves five local field
 * slots for a subclass to observe.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import de.zalnolor.incontrol.application.dalmezo.garrenia.GarreNiaFragmentViewModel;

public abstract class GarreNiaBinding extends ViewDataBinding {
  public GarreNiaFragmentViewModel viewModel;

  public final Button submitButton;

  public final TextInputLayout garreNiaLayout;

  public final TextInputLayout confirmInputLayout;

  public GarreNiaBinding(Object _bindingComponent, View _root,
      Button submitButton, TextInputLayout garreNiaLayout, TextInputLayout confirmInputLayout) {
    super(_bindingComponent, _root, 5);
    this.submitButton = submitButton;
    this.garreNiaLayout = garreNiaLayout;
    this.confirmInputLayout = confirmInputLayout;
  }
}
