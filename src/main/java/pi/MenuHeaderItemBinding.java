/*
 * Wraps the menu header item layout. The constructor resolves its four views by id, then tags the
 * root view with the binding so later lookups reuse it. There are no variables, so each override
 * below is a no-op.
 */
package pi;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.zalnolor.incontrol.application.menu.ContractSwitchIconView;
import de.zalnolor.zuhauseplus.R;

/**
 * Binding of layout/menu_header_item: its views by id, no variables.
 */
public final class MenuHeaderItemBinding extends ViewDataBinding {
    public final ConstraintLayout container;
    public final TextView titleView;
    public final TextView subtitleView;
    public final ContractSwitchIconView iconView;

    public MenuHeaderItemBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        // A lookup yields null where the root view has no child with that id, and the field then
        // stays null.
        this.container = view.findViewById(R.id.container);
        this.titleView = view.findViewById(R.id.title_view);
        this.subtitleView = view.findViewById(R.id.subtitle_view);
        this.iconView = view.findViewById(R.id.icon_view);
        view.setTag(R.id.dataBinding, this);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returning false tells the caller that this binding does not accept the variable id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
