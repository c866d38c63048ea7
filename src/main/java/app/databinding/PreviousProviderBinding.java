/*
 * Abstract binding for choosing a previous provider: a next button, a text field with its input
 * layout, a provider RecyclerView and an error text, plus a PreviousProviderFragmentViewModel
 * field. The six given to ViewDataBinding reserves six local field slots for observed values.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import de.zalnolor.incontrol.application.dalmezo.previousprovider.PreviousProviderFragmentViewModel;

public abstract class PreviousProviderBinding extends ViewDataBinding {
  /**
   * Null until assigned; the view fields, by contrast, are final and fixed by the constructor.
   */
  public PreviousProviderFragmentViewModel viewModel;

  public final Button nextButton;

  public final TextInputEditText providerEditText;

  public final TextInputLayout providerInputLayout;

  public final RecyclerView providerList;

  public final TextView errorText;

  public PreviousProviderBinding(Object _bindingComponent, View _root,
      Button nextButton, TextInputEditText providerEditText, TextInputLayout providerInputLayout,
      RecyclerView providerList, TextView errorText) {
    super(_bindingComponent, _root, 6);
    this.nextButton = nextButton;
    this.providerEditText = providerEditText;
    this.providerInputLayout = providerInputLayout;
    this.providerList = providerList;
    this.errorText = errorText;
  }
}
