/*
 * Holds the three image views of the contract switch icon, looked up by id once in the
 * constructor. The hooks below do no work.
 */
package pi;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.zalnolor.zuhauseplus.R;

/**
 * Binding of layout/contract_switch_icon: its views by id, no variables.
 */
public final class ContractSwitchIconBinding extends ViewDataBinding {
    public final ImageView iconView;
    public final ImageView badgeView;
    public final ImageView expiredView;

    public ContractSwitchIconBinding(DataBindingComponent bindingComponent, View view) {
        // A local field count of 0 means nothing observable is tracked.
        super(bindingComponent, view, 0);
        this.iconView = view.findViewById(R.id.icon_view);
        this.badgeView = view.findViewById(R.id.badge_view);
        this.expiredView = view.findViewById(R.id.expired_view);
        // The dataBinding tag lets this binding be fetched back from the root view.
        view.setTag(R.id.dataBinding, this);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Nothing is ever pending, since executeBindings has no work to do.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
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
