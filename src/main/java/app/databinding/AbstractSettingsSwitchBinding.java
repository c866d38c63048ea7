/*
 * Abstract data-binding base for a settings row with start and end icons, primary and secondary
 * texts, a switch, a content area and footer text. Subclasses implement setters for ten bindable
 * values, mirrored by the ten public fields, including the switch's checked state and its
 * OnCheckedChangeListener.
 */
package app.databinding;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractSettingsSwitchBinding extends ViewDataBinding {
    public final ImageView mEndIcon;
    public final FrameLayout mContainer;
    public final View mDivider;
    public final ImageView mStartIcon;
    public final TextView mPrimaryText;
    public final TextView mSecondaryText;
    public final SwitchCompat mSwitch;
    public final LinearLayout mContent;
    public final TextView mFooterText;
    /**
     * Boxed Boolean and reference types, so each of these values may also be null when bound.
     */
    public String mTitle;
    public CharSequence mHint;
    public Boolean mExpanded;
    public Boolean mEnabled;
    public Boolean mVisible;
    public String mLabel;
    public CharSequence mSummary;
    public Boolean mChecked;
    public CompoundButton.OnCheckedChangeListener mCheckedListener;
    public String mSubtitle;

    /**
     * Parameter order differs from field order: the end icon comes before the start icon, and the
     * icon container argument is stored in mContainer.
     */
    public AbstractSettingsSwitchBinding(Object _bindingComponent, View root, ConstraintLayout mRootLayout, View mDivider, ImageView mEndIcon, ImageView mStartIcon, FrameLayout mIconContainer, TextView mPrimaryText, TextView mSecondaryText, SwitchCompat mSwitch, LinearLayout mContent, TextView mFooterText) {
        super(_bindingComponent, root, 0);
        this.mRootLayout = mRootLayout;
        this.mDivider = mDivider;
        this.mEndIcon = mEndIcon;
        this.mStartIcon = mStartIcon;
        this.mContainer = mIconContainer;
        this.mPrimaryText = mPrimaryText;
        this.mSecondaryText = mSecondaryText;
        this.mSwitch = mSwitch;
        this.mContent = mContent;
        this.mFooterText = mFooterText;
    }

    /**
     * Declared after the constructor but still final, so its single assignment there is required;
     * getRowContent returns it.
     */
    public final ConstraintLayout mRootLayout;

    /** The row itself (icon, texts, switch), as the screens that restyle it call it. */
    public final ConstraintLayout getRowContent() {
        return mRootLayout;
    }

    /**
     * Abstract setters, one per bindable value; each concrete binding decides how the value
     * reaches the views.
     */
    public abstract void setTitle(String Title);

    public abstract void setHint(CharSequence Hint);

    public abstract void setExpanded(Boolean Expanded);

    public abstract void setEnabled(Boolean Enabled);

    public abstract void setVisible(Boolean Visible);

    public abstract void setLabel(String Label);

    public abstract void setSummary(CharSequence Summary);

    public abstract void setChecked(Boolean Checked);

    public abstract void setCheckedListener(CompoundButton.OnCheckedChangeListener CheckedListener);

    public abstract void setSubtitle(String Subtitle);
}
