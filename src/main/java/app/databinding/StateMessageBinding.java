/*
 * Declares the binding base for a layout holding a single StateMessageView, which is stored once
 * at construction; the 0 passed to ViewDataBinding means no observable fields are registered.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import de.zalnolor.incontrol.common.StateMessageView;

@SuppressWarnings("all")
public abstract class StateMessageBinding extends ViewDataBinding {

    @NonNull
    public final StateMessageView stateMessage;

    public StateMessageBinding(Object bindingComponent, View root, StateMessageView StateMessage) {
        super(bindingComponent, root, 0);
        this.stateMessage = StateMessage;
    }
}
