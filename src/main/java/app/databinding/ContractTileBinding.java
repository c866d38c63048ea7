/*
 * Shows one contract choice as a tile. The bound GalviTraButtonViewModel supplies contract type,
 * state, enabled flag and chevron choice, and executeBindings() turns these into an icon badge, a
 * name label and either a chevron or a spacer. setVariable() stores the view model and sets value
 * 1, and invalidateAll() sets value 2 for a full pass. executeBindings() reads and clears both
 * values under the lock before it touches any view. Taps on the container go through clickListener
 * to onClick(), which forwards them to the view model's listener.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import callback.ClickListener;
import androidx.databinding.DataBindingComponent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.i0_2;

import contracts.ContractTypeValue;
import galvitra.GalviTraButtonViewModel;
import galvitra.GalviTraListener;
import de.zalnolor.incontrol.commonui.views.ContractIcon;
import de.zalnolor.zuhauseplus.R;
import app.contract3.ContractType;
import dialogstyle.ContractTypeMapper;
import kotlin.NoWhenBranchMatchedException;
import app.ui.common.LocalizedFormatter;
import app.ui3.NoticeLevel;
import app.format2.DisplayFormatter;
import app.util.QuatatoUtils;

/**
 * Binds one contract picker tile from GalviTraButtonViewModel: icon, badge, name label, and
 * either a chevron or a spacer.
 */
public final class ContractTileBinding extends ViewModelBinding implements ClickListener.ClickHandler {

    public final LinearLayout container;

    public final ContractIcon contractIcon;

    public final TextView contractName;

    public final ImageView chevron;

    public final Space spacer;

    /**
     * Routes container clicks back to onClick() with source id 1.
     */
    public final ClickListener clickListener;

    /**
     * Value 1 marks a new view model and value 2 a full rebind; zero means nothing is pending.
     */
    public long dirtyFlags;

    // The label case of each ContractTypeValue ordinal (electricity, gas, water, heat electricity,
    // charging electricity, unknown).
    private static final int[] CONTRACT_TYPE_LABEL_CASES = {1, 2, 5, 3, 4, 6};

    public ContractTileBinding(DataBindingComponent component, View view) {
        // No id map is passed, so all five slots come from the layout's binding tags, in the order
        // container, icon, name, chevron, spacer.
        this(component, view, ViewDataBinding.mapBindings(component, view, 5, null, null));
    }

    private ContractTileBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0);
        // invalidateAll() replaces this at once with the full-rebind value 2 alone.
        this.dirtyFlags = -1L;
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        this.container = linearLayout;
        linearLayout.setTag(null);
        ContractIcon icon = (ContractIcon) bindings[1];
        this.contractIcon = icon;
        icon.setTag(null);
        TextView textView = (TextView) bindings[2];
        this.contractName = textView;
        textView.setTag(null);
        ImageView imageView = (ImageView) bindings[3];
        this.chevron = imageView;
        imageView.setTag(null);
        Space space = (Space) bindings[4];
        this.spacer = space;
        space.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Must exist before invalidateAll(), because the full pass that follows hands it to the
        // container.
        this.clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Only variable id 16 is accepted; any other id returns false and leaves the view model
        // unchanged.
        if (16 != variableId) {
            return false;
        }
        this.viewModel = (GalviTraButtonViewModel) value;
        synchronized (this) {
            // Sets only the view-model value, so later swaps skip the fixed styling in
            // executeBindings().
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(16);
        requestRebind();
        return true;
    }

    @Override
    public final void onClick(int sourceId) {
        GalviTraListener listener;
        GalviTraButtonViewModel viewModel = (GalviTraButtonViewModel) this.viewModel;
        // The tap is dropped when no view model is bound, when it has no listener or when it is
        // disabled. sourceId is not checked because this binding has only one click source.
        if (viewModel != null && (listener = viewModel.listener) != null && viewModel.enabled) {
            listener.onPickerAction();
        }
    }

    @Override
    protected final void executeBindings() {
        long flags;
        synchronized (this) {
            // Copying and clearing under the lock means a setVariable() that runs during this pass
            // sets a fresh value and schedules another pass, so its change is not lost.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        GalviTraButtonViewModel viewModel = (GalviTraButtonViewModel) this.viewModel;
        ContractTypeValue contractType = null;
        NoticeLevel badge = null;
        boolean showChevron = false;
        // Nonzero for either value. For example, the first pass after construction and
        // setVariable() sees flags 3, so this block and the full-rebind block both run; a later
        // setVariable() alone gives 1, so only this block runs.
        long viewModelFlags = flags & 3;
        String label;
        boolean showSpacer;
        boolean enabled;
        if (viewModelFlags != 0) {
            if (viewModel != null) {
                contractType = viewModel.contractType;
                int state = viewModel.state;
                // The state goes through ContractTypeMapper and StateMapping to case 1 (no badge),
                // 2 (error) or 3 (info); any other result throws.
                switch (GalviTraButtonViewModel.StateMapping.indexMap[ContractTypeMapper.ordinalOf(state)]) {
                    case 1:
                        break;
                    case 2:
                        badge = NoticeLevel.ERROR;
                        break;
                    case 3:
                        badge = NoticeLevel.INFO;
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                enabled = viewModel.enabled;
                showChevron = viewModel.showChevron;
            } else {
                // With no view model, contractType stays null and showChevron stays false. The
                // tile is then disabled, its label becomes empty, its badge is cleared and the
                // spacer is shown.
                enabled = false;
            }
            LocalizedFormatter labels = LocalizedFormatter.Companion.create(getRoot().getContext());
            // For example, a type with ordinal 2 maps to case 5 and gets a fixed literal label.
            // Cases 1, 2, 3 and 6 ask the localization for the matching ContractType name.
            switch (contractType == null ? -1 : CONTRACT_TYPE_LABEL_CASES[contractType.ordinal()]) {
                case -1:
                    label = "";
                    break;
                case 1: {
                    DisplayFormatter provider = (DisplayFormatter) labels.getLocalization();
                    label = provider.contractTypeName(ContractType.ELECTRICITY);
                    break;
                }
                case 2: {
                    DisplayFormatter provider = (DisplayFormatter) labels.getLocalization();
                    label = provider.contractTypeName(ContractType.GAS);
                    break;
                }
                case 3: {
                    DisplayFormatter provider = (DisplayFormatter) labels.getLocalization();
                    label = provider.contractTypeName(ContractType.HEAT_ELECTRICITY);
                    break;
                }
                case 4:
                    label = "Ladestrom";
                    break;
                case 5:
                    label = "Wasser";
                    break;
                case 6: {
                    DisplayFormatter provider = (DisplayFormatter) labels.getLocalization();
                    label = provider.contractTypeName(ContractType.UNKNOWN);
                    break;
                }
                default:
                    throw new NoWhenBranchMatchedException();
            }
            // Exactly one of chevron and spacer is shown.
            showSpacer = !showChevron;
        } else {
            // These defaults are never applied, because the view block below checks the same bits.
            label = null;
            showChevron = false;
            showSpacer = false;
            enabled = false;
        }
        if (viewModelFlags != 0) {
            this.container.setEnabled(enabled);
            this.contractIcon.setBadge(badge);
            this.contractIcon.setContractType(contractType);
            TextViewBindingAdapter.setText(this.contractName, label);
            QuatatoUtils.setVisibleOrGone(this.chevron, showChevron);
            QuatatoUtils.setVisibleOrGone(this.spacer, showSpacer);
        }
        // Outline, click wiring and icon colours do not depend on the view model, so they are set
        // only on a full rebind.
        if ((flags & 2) != 0) {
            LinearLayout container = this.container;
            QuatatoUtils.setRoundedOutline(container, container.getResources().getDimension(R.dimen.drop_down_button_border_radius));
            ViewBindingAdapter.setOnClick(this.container, this.clickListener, true);
            ContractIcon icon = this.contractIcon;
            i0_2.j0(icon, ViewDataBinding.getColorFromResource(icon, R.color.warm_grey_00));
            ContractIcon icon2 = this.contractIcon;
            icon2.setTintColor(ViewDataBinding.getColorFromResource(icon2, R.color.warm_grey_100));
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces every pending bit with the full-rebind value. executeBindings() still
            // updates the view-model views, because its mask 3 includes 2.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object value, int fieldId) {
        // No observable fields are registered, so no change can mark this binding dirty.
        return false;
    }
}
