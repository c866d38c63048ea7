/*
 * Gives typed access to the menu header layout's six views, found by id once in the constructor,
 * and attaches itself to the root view as its data binding. With no variables or observed fields,
 * the update hooks below either do nothing or return false.
 */
package pi;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.zalnolor.incontrol.application.menu.AnimatedChevron;
import de.zalnolor.incontrol.application.menu.ContractSwitchIconView;
import de.zalnolor.zuhauseplus.R;

/**
 * Binding of layout/menu_header: its views by id, no variables.
 */
public final class MenuHeaderBinding extends ViewDataBinding {
    public final LinearLayout headerLayout;
    public final TextView titleView;
    public final ContractSwitchIconView iconView;
    public final AnimatedChevron chevron;
    public final LinearLayout detailsLayout;
    public final LinearLayout itemsLayout;

    public MenuHeaderBinding(DataBindingComponent bindingComponent, View view) {
        // The final 0 is the count of observable fields, so the base class sets up no listeners
        // for this binding.
        super(bindingComponent, view, 0);
        this.headerLayout = view.findViewById(R.id.header_layout);
        this.titleView = view.findViewById(R.id.title_view);
        this.iconView = view.findViewById(R.id.icon_view);
        this.chevron = view.findViewById(R.id.chevron);
        this.detailsLayout = view.findViewById(R.id.details_layout);
        this.itemsLayout = view.findViewById(R.id.items_layout);
        // Without this tag, DataBindingUtil.getBinding would return null for the root view.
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
