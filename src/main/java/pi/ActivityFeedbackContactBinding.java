/*
 * Holds the contact layout's toolbar binding and its two buttons, each looked up once in the
 * constructor. With no variables, every data-binding hook does nothing.
 */
package pi;

import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.databinding.ToolbarBaseBinding;
import de.zalnolor.zuhauseplus.R;

/**
 * Binding of layout/activity_feedback_contact (the older contact screen): its views by id, no variables.
 */
public final class ActivityFeedbackContactBinding extends ViewDataBinding {
    public final ToolbarBaseBinding toolbarLayout;
    public final Button hotlineButton;
    public final Button emailButton;

    public ActivityFeedbackContactBinding(DataBindingComponent bindingComponent, View view) {
        // The 0 is the count of observable local fields, and it matches onFieldChange always
        // returning false.
        super(bindingComponent, view, 0);
        // The included toolbar gets its own binding from DataBindingUtil.bind, sharing this
        // binding's component, while the plain buttons are looked up directly.
        this.toolbarLayout = DataBindingUtil.bind(view.findViewById(R.id.toolbar_layout), bindingComponent);
        this.hotlineButton = view.findViewById(R.id.hotline_button);
        this.emailButton = view.findViewById(R.id.email_button);
        // Tagging the root view lets DataBindingUtil find this binding from the view later.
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
        // Returning false reports every variable id as unknown, so any value passed in is ignored.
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
