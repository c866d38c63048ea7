/*
 * Binds a settings row with a switch to ten values. Each value is set through its own setter,
 * which stores it in a superclass field and ORs one bit into mDirtyFlags before requesting a
 * rebind. executeBindings takes and clears the flags and updates only the views whose bit, or the
 * full-rebind bit 0x800, is set. Subtitle, label and title fill three text views and hide them
 * when empty; checked, visible, summary and listener drive the switch. Expanded and enabled show
 * or hide the container and the divider, and hint becomes the root layout's content description.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.util.ExtensionsKt;
import de.zalnolor.incontrol.commonui.views.installmentsuspension.ErrorInfoCard;
import de.zalnolor.zuhauseplus.R;

@SuppressWarnings("all")
public final class SettingsSwitchBinding extends AbstractSettingsSwitchBinding {

    public long mDirtyFlags = -1L;
    /**
     * Maps view ids that carry no binding expressions to element slots 8 to 12, so mapBindings
     * places those views in the array the constructor reads.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.setting_icon, 8);
        sViewsWithIds.put(R.id.settings_title_container, 9);
        sViewsWithIds.put(R.id.setting_arrow_right, 10);
        sViewsWithIds.put(R.id.error_info_card, 11);
        sViewsWithIds.put(R.id.setting_table, 12);
    }

    public SettingsSwitchBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the size of the element array: slots 0 to 7 are filled from the layout's tagged
        // views and slots 8 to 12 from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private SettingsSwitchBinding(DataBindingComponent bindingComponent, View root, Object[] lElements) {
        // The arguments follow the superclass constructor's parameter order, so the slot indexes
        // here and in sViewsWithIds must change together.
        super(bindingComponent, root, (ConstraintLayout) lElements[1], (View) lElements[7], (ImageView) lElements[10], (ImageView) lElements[8], (FrameLayout) lElements[2],(TextView) lElements[4], (TextView) lElements[5], (SwitchCompat) lElements[6], (LinearLayout) lElements[12], (TextView) lElements[3]);
        ErrorInfoCard errorInfoCard = (ErrorInfoCard) lElements[11];
        ConstraintLayout rootLayout = (ConstraintLayout) lElements[1];
        View dividerView = (View) lElements[7];
        ImageView arrowRight = (ImageView) lElements[10];
        ImageView settingIcon = (ImageView) lElements[8];
        FrameLayout container = (FrameLayout) lElements[2];
        TextView primaryTextView = (TextView) lElements[4];
        TextView secondaryTextView = (TextView) lElements[5];
        SwitchCompat switchView = (SwitchCompat) lElements[6];
        LinearLayout settingTable = (LinearLayout) lElements[12];
        TextView tertiaryTextView = (TextView) lElements[3];
        FrameLayout titleContainer = (FrameLayout) lElements[9];
        var linearLayout = (LinearLayout) lElements[0];
        // Only the root LinearLayout and the views that receive values in executeBindings have
        // their tags cleared.
        linearLayout.setTag(null);
        this.mRootLayout.setTag(null);
        this.mDivider.setTag(null);
        this.mContainer.setTag(null);
        this.mPrimaryText.setTag(null);
        this.mSecondaryText.setTag(null);
        this.mSwitch.setTag(null);
        this.mFooterText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 2048 is bit 0x800, which every mask in executeBindings includes, so a full rebind
            // refreshes all views.
            this.mDirtyFlags = 2048L;
        }
        this.requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        var variableSet = true;
        // Each recognised id is cast to its expected type and routed to its setter, so a value of
        // the wrong type throws ClassCastException; unknown ids return false.
        if (5 == variableId) {
            this.setSubtitle((String) variable);
        } else if (13 == variableId) {
            this.setLabel((String) variable);
        } else if (3 == variableId) {
            this.setChecked((Boolean) variable);
        } else if (14 == variableId) {
            this.setSummary((CharSequence) variable);
        } else if (7 == variableId) {
            this.setCheckedListener((CompoundButton.OnCheckedChangeListener) variable);
        } else if (2 == variableId) {
            // declared by the layout but not bound to any view
            String featureId = (String) variable;
        } else if (17 == variableId) {
            this.setExpanded((Boolean) variable);
        } else if (19 == variableId) {
            this.setVisible((Boolean) variable);
        } else if (15 == variableId) {
            this.setTitle((String) variable);
        } else if (11 == variableId) {
            this.setHint((CharSequence) variable);
        } else if (18 == variableId) {
            this.setEnabled((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setChecked(@Nullable Boolean Checked) {
        // The setters use these bits: subtitle 0x1, label 0x2, checked 0x4, summary 0x8, listener
        // 0x10, expanded 0x40, visible 0x80, title 0x100, hint 0x200 and enabled 0x400, with 0x800
        // as the full rebind.
        this.mChecked = Checked;
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(3);
        this.requestRebind();
    }

    @Override
    public final void setSubtitle(@Nullable String Subtitle) {
        this.mSubtitle = Subtitle;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(5);
        this.requestRebind();
    }

    @Override
    public final void setCheckedListener(@Nullable CompoundButton.OnCheckedChangeListener CheckedListener) {
        this.mCheckedListener = CheckedListener;
        synchronized (this) {
            this.mDirtyFlags |= 0x10L;
        }
        this.notifyPropertyChanged(7);
        this.requestRebind();
    }

    @Override
    public final void setHint(@Nullable CharSequence Hint) {
        this.mHint = Hint;
        synchronized (this) {
            this.mDirtyFlags |= 0x200L;
        }
        this.notifyPropertyChanged(11);
        this.requestRebind();
    }

    @Override
    public final void setLabel(@Nullable String Label) {
        this.mLabel = Label;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(13);
        this.requestRebind();
    }

    @Override
    public final void setSummary(@Nullable CharSequence Summary) {
        this.mSummary = Summary;
        synchronized (this) {
            this.mDirtyFlags |= 0x8L;
        }
        this.notifyPropertyChanged(14);
        this.requestRebind();
    }

    @Override
    public final void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized (this) {
            this.mDirtyFlags |= 0x100L;
        }
        this.notifyPropertyChanged(15);
        this.requestRebind();
    }

    @Override
    public final void setExpanded(@Nullable Boolean Expanded) {
        this.mExpanded = Expanded;
        synchronized (this) {
            this.mDirtyFlags |= 0x40L;
        }
        this.notifyPropertyChanged(17);
        this.requestRebind();
    }

    @Override
    public final void setEnabled(@Nullable Boolean Enabled) {
        this.mEnabled = Enabled;
        synchronized (this) {
            this.mDirtyFlags |= 0x400L;
        }
        this.notifyPropertyChanged(18);
        this.requestRebind();
    }

    @Override
    public final void setVisible(@Nullable Boolean Visible) {
        this.mVisible = Visible;
        synchronized (this) {
            this.mDirtyFlags |= 0x80L;
        }
        this.notifyPropertyChanged(19);
        this.requestRebind();
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Every field is copied to a local once, after the flags were taken, so a setter that runs
        // during this pass only sets its bit for the next pass.
        String subtitle = mSubtitle;
        String label = mLabel;
        Boolean checked = mChecked;
        CharSequence summary = mSummary;
        CompoundButton.OnCheckedChangeListener checkedListener = mCheckedListener;
        Boolean expanded = mExpanded;
        Boolean visible = mVisible;
        String title = mTitle;
        CharSequence hint = mHint;
        Boolean enabled = mEnabled;
        // Each mask pairs one setter bit with 0x800. For example, after setTitle alone the flags
        // are 0x100, so only titleDirtyFlags (0x100 & 0x900) is non-zero and only the footer text
        // is rewritten.
        long subtitleDirtyFlags = 0x801L & dirtyFlags;
        // An empty or null subtitle hides the primary text; the false fallback is never applied,
        // because the view update below uses the same mask.
        boolean subtitleVisible = subtitleDirtyFlags != 0L ? !TextUtils.isEmpty(subtitle) : false;
        long labelDirtyFlags = dirtyFlags & 0x802L;
        boolean labelVisible = labelDirtyFlags != 0L ? !TextUtils.isEmpty(label) : false;
        long checkedDirtyFlags = dirtyFlags & 0x804L;
        boolean checkedValue;
        if (checkedDirtyFlags != 0L) {
            // safeUnbox turns a null Boolean into false, so an unset checked, expanded, visible or
            // enabled value unchecks or hides its view.
            checkedValue = ViewDataBinding.safeUnbox(checked);
        } else {
            checkedValue = false;
        }
        long summaryDirtyFlags = dirtyFlags & 0x808L;
        long listenerDirtyFlags = dirtyFlags & 0x810L;
        long expandedDirtyFlags = dirtyFlags & 0x840L;
        boolean expandedValue = expandedDirtyFlags != 0L ? ViewDataBinding.safeUnbox(expanded) : false;
        long visibleDirtyFlags = dirtyFlags & 0x880L;
        boolean visibleValue = visibleDirtyFlags != 0L ? ViewDataBinding.safeUnbox(visible) : false;
        long titleDirtyFlags = dirtyFlags & 0x900L;
        boolean titleVisible = titleDirtyFlags != 0L ? !TextUtils.isEmpty(title) : false;
        long hintDirtyFlags = dirtyFlags & 0xa00L;
        long enabledDirtyFlags = dirtyFlags & 0xc00L;
        boolean enabledValue = enabledDirtyFlags != 0L ? ViewDataBinding.safeUnbox(enabled) : false;
        // The hint sets the root layout's content description and the summary sets the switch's;
        // both calls run only when the build SDK level is at least 4.
        if (hintDirtyFlags != 0L && getBuildSdkInt() >= 4) {
            this.mRootLayout.setContentDescription(hint);
        }
        if (enabledDirtyFlags != 0L) {
            // The divider's visibility follows the enabled value.
            ExtensionsKt.setVisibleOrGone(this.mDivider, enabledValue);
        }
        if (expandedDirtyFlags != 0L) {
            ExtensionsKt.setVisibleOrGone(this.mContainer, expandedValue);
        }
        if (subtitleDirtyFlags != 0L) {
            TextViewBindingAdapter.setText(this.mPrimaryText, subtitle);
            ExtensionsKt.setVisibleOrGone(this.mPrimaryText, subtitleVisible);
        }
        if (labelDirtyFlags != 0L) {
            TextViewBindingAdapter.setText(this.mSecondaryText, label);
            ExtensionsKt.setVisibleOrGone(this.mSecondaryText, labelVisible);
        }
        if (checkedDirtyFlags != 0L) {
            SwitchCompat switchView = this.mSwitch;
            // Setting the switch only when its state differs keeps a rebind from firing the change
            // listener for a value the switch already shows.
            if (switchView.isChecked() != checkedValue) {
                switchView.setChecked(checkedValue);
            }
        }
        if (summaryDirtyFlags != 0L && getBuildSdkInt() >= 4) {
            this.mSwitch.setContentDescription(summary);
        }
        if (visibleDirtyFlags != 0L) {
            ExtensionsKt.setVisibleOrGone(this.mSwitch, visibleValue);
        }
        if (listenerDirtyFlags != 0L) {
            // The listener is attached after the checked state above, so when both change in one
            // pass, the previous listener (if any) sees the checked change and the new one does
            // not.
            this.mSwitch.setOnCheckedChangeListener(checkedListener);
        }
        if (titleDirtyFlags != 0L) {
            // The title lands in mFooterText and, like subtitle and label, hides that view when
            // empty.
            TextViewBindingAdapter.setText(this.mFooterText, title);
            ExtensionsKt.setVisibleOrGone(this.mFooterText, titleVisible);
        }
    }
}
