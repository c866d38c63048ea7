/*
 * Abstract binding that holds a MekMigrateFragmentViewModel field and reserves one local field
 * slot for observation.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import de.zalnolor.incontrol.application.entry.mekmigrate.MekMigrateFragmentViewModel;

public abstract class MekMigrateBinding extends ViewDataBinding {

    public MekMigrateFragmentViewModel viewModel;

    public MekMigrateBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 1);
    }
}
