/*
 * Binds a state chip made of three views. The LinearLayout background, the TextView text color and
 * a color resource given to the ImageView through ImageBindings all follow the
 * StateChipViewModel's state; the view model also supplies the chip's text and icon.
 * executeBindings reads the text, state and icon resource once per rebind. It turns the state into
 * an index through ContractTypeMapper and StateChipIndexMap, then picks success, warning or error
 * styling for index 1, 2 or 3. With no view model the index is -1, which clears the styling.
 * setVariable sets bit 0 and invalidateAll sets bit 1, and either one triggers the full refresh.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.ImageBindings;
import dialogstyle.ContractTypeMapper;
import app.ui.common.LocalizedFormatter;

import de.zalnolor.zuhauseplus.R;

import kotlin.NoWhenBranchMatchedException;

import ui.chip.StateChipIndexMap;
import ui.chip.StateChipViewModel;

public final class StatusCardBinding2 extends ViewModelBinding {
    // Bit 0: view model changed, bit 1: static bindings need a rebind.
    public long dirtyFlags = -1L;
    public final LinearLayout mboundView0;
    public final TextView mboundView1;
    public final ImageView mboundView2;

    public StatusCardBinding2(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: the root LinearLayout container at 0, the label TextView at 1 and the icon
        // ImageView at 2.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        if (16 == variableId) {
            // A value of another type throws ClassCastException; setting the view model sets bit 0
            // so the next rebind restyles the chip.
            this.viewModel = (StateChipViewModel) variable;
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            this.notifyPropertyChanged(16);
            this.requestRebind();
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        StateChipViewModel viewModel = (StateChipViewModel) this.viewModel;
        int viewModelState = 0;
        long viewModelDirty = dirtyFlags & 3L;
        Integer viewModelIconRes;
        String viewModelLabel;
        if (viewModelDirty != 0L) {
            android.support.v4.media.b_2 viewModelText;
            if (viewModel != null) {
                viewModelText = viewModel.getText();
                // Adding one to the ordinal keeps 0 free for the no-view-model case: the first
                // state constant gives 1 and the third gives 3.
                viewModelState = viewModel.getState().ordinal() + 1;
                viewModelIconRes = viewModel.getIconRes();
            } else {
                viewModelText = null;
                viewModelIconRes = null;
            }
            LocalizedFormatter formatter = LocalizedFormatter.Factory.create(this.getRoot().getContext());
            // A missing text, including when no view model is bound, shows as an empty string
            // rather than null.
            viewModelLabel = viewModelText == null ? "" : viewModelText.e(formatter);
        } else {
            viewModelLabel = null;
            viewModelIconRes = null;
        }

        if (viewModelDirty != 0L) {
            LinearLayout container = this.mboundView0;
            // A state of 0 means no state is set.
            int backgroundIndex = viewModelState == 0
                    ? -1
                    : StateChipIndexMap.stateOrdinals[ContractTypeMapper.map(viewModelState)];
            // The same index is computed for the background, the text color and the icon, so one
            // state always gets matching styling. For example, a view model in its first state
            // gives 1, which goes through ContractTypeMapper.map and is then used as a position in
            // stateOrdinals. Any resulting value other than -1, 1, 2 or 3, 0 included, throws
            // NoWhenBranchMatchedException and leaves the later views unchanged.
            switch (backgroundIndex) {
                case -1:
                    // Without a state the background is removed rather than replaced by a default
                    // drawable.
                    container.setBackground(null);
                    break;
                case 1:
                    container.setBackgroundResource(R.drawable.card_background_success);
                    break;
                case 2:
                    container.setBackgroundResource(R.drawable.card_background_warning);
                    break;
                case 3:
                    container.setBackgroundResource(R.drawable.card_background_error);
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }

            TextViewBindingAdapter.setText(this.mboundView1, viewModelLabel);
            TextView label = this.mboundView1;
            int textColorIndex = viewModelState == 0
                    ? -1
                    : StateChipIndexMap.stateOrdinals[ContractTypeMapper.map(viewModelState)];
            // Text colors pair with the backgrounds: lime_green_70 for index 1, sun_yellow_70 for
            // 2 and tarocco_80 for 3.
            switch (textColorIndex) {
                case -1:
                    androidx.lifecycle.i0_2.o0(label, null);
                    break;
                case 1:
                    androidx.lifecycle.i0_2.o0(label, R.color.lime_green_70);
                    break;
                case 2:
                    androidx.lifecycle.i0_2.o0(label, R.color.sun_yellow_70);
                    break;
                case 3:
                    androidx.lifecycle.i0_2.o0(label, R.color.tarocco_80);
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }

            ImageView icon = this.mboundView2;
            // A resource id of 0 is treated like null and clears the icon, so a view model may
            // return 0 for no icon.
            if (viewModelIconRes != null && viewModelIconRes.intValue() != 0) {
                icon.setImageResource(viewModelIconRes);
            } else {
                icon.setImageDrawable(null);
            }

            // The icon gets its color only after its image is set, using the same index as the
            // background.
            ImageView tintedIcon = this.mboundView2;
            int iconColorIndex = viewModelState == 0
                    ? -1
                    : StateChipIndexMap.stateOrdinals[ContractTypeMapper.map(viewModelState)];
            switch (iconColorIndex) {
                case -1:
                    ImageBindings.setAppImageDrawable(tintedIcon, null);
                    break;
                case 1:
                    ImageBindings.setAppImageDrawable(tintedIcon, R.color.lime_green_70);
                    break;
                case 2:
                    ImageBindings.setAppImageDrawable(tintedIcon, R.color.sun_yellow_70);
                    break;
                case 3:
                    ImageBindings.setAppImageDrawable(tintedIcon, R.color.tarocco_80);
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
