/*
 * Abstract binding that holds a radio group, a button and a public SelectionViewModel slot;
 * subclasses provide setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;

import androidx.databinding.ViewDataBinding;

import app.callbacks.reasons.SelectionViewModel;

public abstract class RadioOptionsBinding extends ViewDataBinding {

	public final Button optionButton;
	public final RadioGroup optionGroup;

	public SelectionViewModel viewModel;

	public RadioOptionsBinding(final Object obj, final View root, final Button optionButton, final RadioGroup optionGroup) {
		// The 1 reserves one observable local field id in ViewDataBinding.
		super(obj, root, 1);

		this.optionButton = optionButton;
		this.optionGroup = optionGroup;
	}

	public abstract void setViewModel(SelectionViewModel viewModel);
}
