/*
 * Abstract binding for a row that holds a PreviousProviderViewModel; it reserves one local field
 * slot for observation, and subclasses implement setItem().
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.cynoza.PreviousProviderViewModel;

public abstract class ItemBinding extends ViewDataBinding {

    public PreviousProviderViewModel item;

    public ItemBinding(View root, Object bindingComponent) {
        super(bindingComponent, root, 1);
    }

    public abstract void setItem(PreviousProviderViewModel item);
}
