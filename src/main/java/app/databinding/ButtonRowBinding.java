/*
 * Abstract binding for a row that holds one action button inside a LinearLayout. The constructor
 * only stores both views, and subclasses keep the bound ActionViewModel in item through setItem.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import dialog.handlers.ActionViewModel;

public abstract class ButtonRowBinding extends ViewDataBinding {
    public final Button actionButton;
    public final LinearLayout container;
    public ActionViewModel item;

    public ButtonRowBinding(Object obj, View view, LinearLayout linearLayout, Button button) {
        super(obj, view, 0);
        this.container = linearLayout;
        this.actionButton = button;
    }

    public abstract void setItem(ActionViewModel actionViewModel);
}
