package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

public abstract class ButtonBinding extends ViewDataBinding {

    public static final int noFlags  = 0;

    public final Button button;

    /**
     * The binding component comes first here, ahead of root and button.
     */
    public ButtonBinding(Object bindingComponent, View root, Button button) {
        super(0, root, bindingComponent);
        this.button = button;
    }

}
