/*
 * Holds the navigation drawer layout's five views, looked up once by id when the binding is built,
 * and registers itself on the root view. It has no variables or observed fields, so its binding
 * hooks all do nothing or return false.
 */
package pi;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.zalnolor.incontrol.application.menu.MenuHeaderView;
import de.zalnolor.zuhauseplus.R;

/**
 * Binding of layout/fragment_navigation_drawer: its views by id, no variables.
 */
public final class FragmentNavigationDrawerBinding extends ViewDataBinding {
    public final ImageButton menuButton;
    public final MenuHeaderView headerView;
    public final LinearLayout menuLayout;
    public final TextView supportButton;
    public final FrameLayout overlayLayout;

    public FragmentNavigationDrawerBinding(DataBindingComponent bindingComponent, View view) {
        // The 0 is the count of observable fields, so the base class tracks none for this binding.
        super(bindingComponent, view, 0);
        this.menuButton = view.findViewById(R.id.menu_button);
        this.headerView = view.findViewById(R.id.header_view);
        this.menuLayout = view.findViewById(R.id.menu_layout);
        this.supportButton = view.findViewById(R.id.support_button);
        this.overlayLayout = view.findViewById(R.id.overlay_layout);
        // This tag lets DataBindingUtil find the binding again from the root view rather than
        // building a second one.
        view.setTag(R.id.dataBinding, this);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Returning false tells callers that no binding work is waiting.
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
