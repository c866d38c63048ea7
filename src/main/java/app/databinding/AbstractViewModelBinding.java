/*
 * Abstract data-binding base that exposes a nullable ProviderSearchViewModel field and leaves
 * setting it to subclasses; its super call reserves one observable field slot.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.cynoza.ProviderSearchViewModel;

public abstract class AbstractViewModelBinding extends ViewDataBinding {


    @Nullable
    public ProviderSearchViewModel viewModel;


    public AbstractViewModelBinding(View root,
            Object bindingComponent) {
        super(bindingComponent, root, 1);
    }

    public abstract void setViewModel(@Nullable ProviderSearchViewModel viewModel);

}
