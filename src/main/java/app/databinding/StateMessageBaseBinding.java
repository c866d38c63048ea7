/*
 * Base binding holding a state message view, a container layout and a nested ToolbarBaseBinding as
 * public fields, each set once by the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import de.zalnolor.incontrol.common.StateMessageView;

public abstract class StateMessageBaseBinding extends ViewDataBinding {
    public final ToolbarBaseBinding contentBinding;
    public final LinearLayout containerLayout;
    public final StateMessageView stateMessageView;

    public StateMessageBaseBinding(Object obj, View view, StateMessageView stateMessageView, LinearLayout linearLayout, ToolbarBaseBinding toolbarBaseBinding) {
        // Reserves one local observable field slot, where the other base bindings in this package
        // pass zero.
        super(obj, view, 1);
        this.stateMessageView = stateMessageView;
        this.containerLayout = linearLayout;
        this.contentBinding = toolbarBaseBinding;
    }
}
