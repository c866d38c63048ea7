/*
 * Binds a SelectionViewModel to a RadioGroup whose buttons are built from the model's option list,
 * plus a confirm and a cancel button. Property changes on the model arrive through onFieldChange
 * and set bits in dirtyFlags. executeBindings then calls only the getters those bits need before
 * it refreshes the button list, the confirm state and the checked button. User input flows the
 * other way: a checked change calls onSelected through the inverse listener, and the two buttons
 * reach onConfirm and onCancel through ClickListener and onClick. Each of these callbacks does
 * nothing while the model is null.
 */
package app.databinding;

import callback.ClickListener;
import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import de.zalnolor.zuhauseplus.R;

import androidx.databinding.adapters.RadioGroupBindingAdapter;
import app.callbacks.reasons.SelectionOption;
import app.callbacks.reasons.SelectionViewModel;
import entrydisplay.ContextualDisplayValue;
import entrydisplay.EntryDisplayValueProvider;

import java.util.List;

public final class RadioGroupBinding extends RadioOptionsBinding implements ClickListener.ClickHandler  {

    /**
     * These listeners are built with ids 1 and 2, which onClick uses to tell the confirm button
     * from the cancel button.
     */
    public final ClickListener confirmListener;
    public final ClickListener cancelListener;
    public final Button cancelButton;

    /**
     * This listener is attached through RadioGroupBindingAdapter, so it fires on every checked
     * change of the group, including changes made by group.check in executeBindings.
     */
    public InverseBindingListener optionGroupCheckedListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // fetch value of the View before calling listener
            int checkedId = RadioGroupBinding.this.optionGroup.getCheckedRadioButtonId();
            SelectionViewModel viewModel = RadioGroupBinding.this.viewModel;

            boolean viewModelNull0 = false;

            viewModelNull0 = viewModel != null;
            if (viewModelNull0) {
                // The id passed is the view id of the checked button, which equals that option's
                // list index, or -1 when the group has no checked button.
                viewModel.onSelected(checkedId);
            }
        }
    };

    /**
     * Bits: 0x1 is the whole model, 0x2 the selected id, 0x4 the options, 0x8 confirm enabled and
     * 0x10 full invalidation. -1 keeps every bit set until the constructor invalidates.
     */
    public long dirtyFlags = -1;
    public RadioGroupBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots, all found through layout tags because no id table is given: the root at 0,
        // the group at 1, confirm at 2 and cancel at 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private RadioGroupBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (Button) bindings[2], (RadioGroup) bindings[1]);
        ((LinearLayout) bindings[0]).setTag(null);
        this.cancelButton = (android.widget.Button) bindings[3];
        this.cancelButton.setTag(null);
        this.optionButton.setTag(null);
        this.optionGroup.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.confirmListener = new ClickListener(this, 1);
        this.cancelListener = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SelectionViewModel viewModel = this.viewModel;
        boolean viewModelConfirmEnabled = false;
        List<SelectionOption> viewModelOptions = null;
        // These defaults apply when the model is null: the option refresh is skipped, confirm is
        // disabled and the selected id is 0.
        int viewModelSelectedId = 0;

        // Example: fieldId 10 sets 0x6. 0x6 & 0x15 is 0x4, so the options are read. 0x6 & 0x13 is
        // 0x2, so the selected id is read. 0x6 & 0x19 is 0, so the confirm state is left alone.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x15L) != 0) {

                if (viewModel != null) {
                    // read viewModel.options
                    viewModelOptions = viewModel.getOptions();
                }
            }
            if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read viewModel.confirmEnabled
                    viewModelConfirmEnabled = viewModel.isConfirmEnabled();
                }
            }
            if ((dirtyFlags & 0x13L) != 0) {

                if (viewModel != null) {
                    // read viewModel.selectedId
                    viewModelSelectedId = viewModel.getSelectedId();
                }
            }
        }
        // Only invalidateAll sets 0x10, so the listeners are attached on the first pass and on
        // later full invalidations, not on each model change.
        if ((dirtyFlags & 0x10L) != 0) {

            this.optionButton.setOnClickListener(this.confirmListener);
            this.cancelButton.setOnClickListener(this.cancelListener);
            RadioGroupBindingAdapter.setListeners(this.optionGroup, null, this.optionGroupCheckedListener);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.optionButton.setEnabled(viewModelConfirmEnabled);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // create missing radio buttons and refresh their labels
            RadioGroup group = this.optionGroup;
            // Each option's button takes its list index as view id, so findViewById(i) reuses a
            // button made on an earlier pass. Buttons beyond the end of a shorter list are removed
            // from the group.
            if (viewModelOptions != null) {
                Context context = group.getContext();
                for (int i = 0; i < viewModelOptions.size(); i++) {
                    EntryDisplayValueProvider option = viewModelOptions.get(i);
                    AppCompatRadioButton button = (AppCompatRadioButton) group.findViewById(i);
                    if (button == null) {
                        button = new AppCompatRadioButton(new ContextThemeWrapper(context, R.style.YelloRadioButton),
                                null, 0);
                        button.setId(i);
                        group.addView(button);
                    }
                    if (button.getText() != null && !button.getText().equals(option.getEntryDisplayValue(context))) {
                        button.setText(option.getEntryDisplayValue(context));
                    }
                    // An option that provides a summary gets it as the button's content
                    // description. Any other option has the description cleared, because the
                    // button may be reused from an earlier option that had one.
                    if (option instanceof ContextualDisplayValue) {
                        button.setContentDescription(((ContextualDisplayValue) option).getSummary(context));
                    } else {
                        button.setContentDescription(null);
                    }
                }
                // Example: with 5 buttons left from a previous list and 3 options now, ids 3 and 4
                // are removed and the loop stops at id 5, which does not exist.
                for (int i = viewModelOptions.size(); group.findViewById(i) != null; i++) {
                    group.removeView(group.findViewById(i));
                }
            }
        }
        if ((dirtyFlags & 0x13L) != 0) {

            RadioGroup group = this.optionGroup;
            // With a null model the selected id stays 0, so id 0, the first option's button, is
            // checked whenever the group's checked id differs.
            if (viewModelSelectedId != group.getCheckedRadioButtonId()) {
                group.check(viewModelSelectedId);
            }
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // 0x10 is the only bit that reattaches the listeners, and it passes every mask in
            // executeBindings, so a full pass refreshes everything.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int cangedBit, Object changedVar, int fieldId) {
        switch (cangedBit) {
        case 0 :
            return onChangeViewModel((SelectionViewModel) changedVar, fieldId);
        }
        return false;
    }
    // Field id 0 is the whole view model, the others are its bindable properties
    private boolean onChangeViewModel(SelectionViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 10) {
            // Field 10 marks both the selected-id bit and the options bit, so the button list and
            // the checked button are refreshed together.
            synchronized (this) {
                    dirtyFlags |= 0x6L;
            }
            return true;
        }
        else if (fieldId == 1) {
            synchronized (this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 12) {
            // Example: field 12 sets 0x8, which only the 0x19 mask picks up, so only the confirm
            // button's enabled state is refreshed.
            synchronized (this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any id other than 9 returns false and the value is ignored.
        if (9 == variableId) {
            setViewModel((SelectionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(SelectionViewModel ViewModel) {
        // Slot 0 is moved to the new model before the model is stored, so its property changes
        // reach case 0 of onFieldChange.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x1 passes every read mask, so the next pass reads all three properties from the new
            // model.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    // Listener Stub Implementations
    @Override
    public final void onClick(int sourceId) {
        boolean viewModelNull1 = false;
        // sourceId is the number given to each ClickListener in the constructor: 1 for confirm and
        // 2 for cancel. Any other id does nothing.
        switch(sourceId) {
            case 1: 
                SelectionViewModel viewModel = this.viewModel;
                viewModelNull1 = viewModel != null;
                if (viewModelNull1) { 
                    viewModel.onConfirm();
                }
                break;
            case 2: 
                SelectionViewModel viewModel1 = this.viewModel;
                viewModelNull1 = viewModel1 != null;
                if (viewModelNull1) { 
                    viewModel1.onCancel();
                }
                break;
        }
    }
}
