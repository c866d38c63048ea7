/*
 * Gives typed access to the close and retry buttons of an inflated dialog layout. A subclass
 * passes both buttons into the constructor, and the static inflate method builds the binding with
 * the default component.
 */
package app.databinding;

import de.zalnolor.zuhauseplus.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

public abstract class TwoButtonBinding extends ViewDataBinding
{
    /**
     * Passed to ViewDataBinding as its count of observed local fields; 0 means none.
     */
    public static final int BINDING_ID;

    public final Button btnClose;

    public final Button btnRetry;

    static
    {
        BINDING_ID = 0;
    }

    public TwoButtonBinding(Object bindingComponent, View root, Button btnClose,
            Button btnRetry)
    {
        super(bindingComponent, root, BINDING_ID);
        this.btnClose = btnClose;
        this.btnRetry = btnRetry;
    }

    /**
     * Inflates R.layout.dialog_mek_registration_error; when attachToRoot is false, root only lends
     * layout parameters.
     */
    public static TwoButtonBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<TwoButtonBinding>inflateInternal(inflater, R.layout.dialog_mek_registration_error, root, attachToRoot,
            DataBindingUtil.getDefaultComponent());
    }
}
