/*
 * Abstract data-binding base for a feedback form: title and subtitle texts, a
 * customer-satisfaction scale, an NPS scale, a text input, submit and cancel buttons in a button
 * bar, and a footer. It only stores the views and declares no variables or setters.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import de.zalnolor.incontrol.commonui.views.CustomerSatisfactionScale;
import de.zalnolor.incontrol.commonui.views.NpsScale;

public abstract class AbstractSatisfactionScaleBinding extends ViewDataBinding {
    public final TextInputLayout mInputLayout;
    public final TextView mTitle;
    public final CustomerSatisfactionScale mSatisfactionScale;
    public final TextView mSubtitle;
    public final NpsScale mNpsScale;
    public final Button mSubmitButton;
    public final Button mCancelButton;
    public final LinearLayout mButtonBar;
    public final TextView mFooter;
    /**
     * A plain int fixed at 0 by the static block, unlike the IncludedLayouts objects other
     * bindings keep under this name.
     */
    public static final int sIncludes;

    static {
        sIncludes = 0;
    }

    public AbstractSatisfactionScaleBinding(Object _bindingComponent, View root, TextInputLayout mInputLayout, TextView mTitle, CustomerSatisfactionScale mSatisfactionScale, TextView mSubtitle, NpsScale mNpsScale, Button mSubmitButton, Button mCancelButton, LinearLayout mButtonBar, TextView mFooter) {
        // No local observable fields; the nine views are stored exactly as passed, with no null
        // checks.
        super(_bindingComponent, root, 0);
        this.mInputLayout = mInputLayout;
        this.mTitle = mTitle;
        this.mSatisfactionScale = mSatisfactionScale;
        this.mSubtitle = mSubtitle;
        this.mNpsScale = mNpsScale;
        this.mSubmitButton = mSubmitButton;
        this.mCancelButton = mCancelButton;
        this.mButtonBar = mButtonBar;
        this.mFooter = mFooter;
    }
}
