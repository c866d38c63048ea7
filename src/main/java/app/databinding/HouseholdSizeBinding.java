/*
 * Drives a household-size picker with a back button, four option icons and a confirm button from a
 * HouseholdSizeViewModel. executeBindings observes the model's selected-count LiveData and tints
 * the icon whose position equals the count with the primary color and the others grey. Taps arrive
 * in onClick by listener index: back dismisses, the options select sizes 1 to 4 on the model, and
 * confirm sends the selected size once it is at least 1. The full-rebind bit attaches all six
 * listeners; later passes only recolor the icons.
 */
package app.databinding;

import androidx.databinding.adapters.ViewBindingAdapter;
import callback.ClickListener;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.ImageBindings;
import app.tracking2.TrackingEvent;
import app.ui2.NonNullLiveData;

import de.zalnolor.incontrol.application.householdsize.HouseholdSizeViewModel;
import de.zalnolor.zuhauseplus.R;

import householdsize.HouseholdSizeDismiss;
import householdsize.OnHouseholdSizeSelected;

public final class HouseholdSizeBinding extends ViewModelBinding implements ClickListener.ClickHandler {
    public final ImageButton backButton;
    public final ClickListener backListener;
    public final Button confirmButton;
    public final ClickListener confirmListener;
    public final ImageView option1Icon;
    public final ClickListener option1Listener;
    public final ImageView option2Icon;
    public final ClickListener option2Listener;
    public final ImageView option3Icon;
    public final ClickListener option3Listener;
    public final ImageView option4Icon;
    public final ClickListener option4Listener;
    /**
     * Bits: 1 selected-count value changed, 2 view model replaced, 4 full rebind; 8 to 1024 appear
     * only in executeBindings' local copy. Starts at -1 so bindings count as pending before the
     * first pass.
     */
    public long dirtyFlags = -1;

    public HouseholdSizeBinding(DataBindingComponent bindingComponent, View view) {
        // The 1 tells the base that one observable, the selected-count LiveData, is tracked as
        // local field 0.
        super(bindingComponent, view, 1);
        Object[] mapBindings = ViewDataBinding.mapBindings(bindingComponent, view, 7, null, null);

        ((LinearLayout) mapBindings[0]).setTag(null);
        this.backButton = (ImageButton) mapBindings[1];
        this.backButton.setTag(null);
        this.option1Icon = (ImageView) mapBindings[2];
        this.option1Icon.setTag(null);
        this.option2Icon = (ImageView) mapBindings[3];
        this.option2Icon.setTag(null);
        this.option3Icon = (ImageView) mapBindings[4];
        this.option3Icon.setTag(null);
        this.option4Icon = (ImageView) mapBindings[5];
        this.option4Icon.setTag(null);
        this.confirmButton = (Button) mapBindings[6];
        this.confirmButton.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Indices: 1 back, 2 to 5 options one to four, 6 confirm; onClick switches on these
        // numbers.
        this.option4Listener = new ClickListener(this, 5);
        this.option2Listener = new ClickListener(this, 3);
        this.backListener = new ClickListener(this, 1);
        this.confirmListener = new ClickListener(this, 6);
        this.option3Listener = new ClickListener(this, 4);
        this.option1Listener = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId2, Object variable) {
        boolean recyclerBinding = true;
        // Only variable id 16 is accepted; other ids return false and change nothing.
        if (16 != variableId2) {
            recyclerBinding = false;
        } else {
            this.viewModel = (HouseholdSizeViewModel) variable;
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            notifyPropertyChanged(16);
            requestRebind();
        }
        return recyclerBinding;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelSelectedCount((NonNullLiveData) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelSelectedCount(NonNullLiveData object, int fieldId) {
        // Only field id 0 marks bit 1; any other id is ignored and reported as unhandled.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    protected final void executeBindings() {
        long flag;
        int option1Tint = 0;
        int option2Tint;
        int option3Tint;
        int option4Tint;
        synchronized (this) {
            flag = this.dirtyFlags;
            // Flags are read and cleared under the lock, so a count change arriving mid-pass
            // schedules another rebind.
            this.dirtyFlags = 0;
        }
        HouseholdSizeViewModel viewModel = (HouseholdSizeViewModel) this.viewModel;
        long selectedCountFlags = flag & 7L;
        if (selectedCountFlags != 0) {
            Integer selectedValue = null;
            NonNullLiveData<Integer> selectedCount = viewModel != null ? viewModel.getSelectedCount() : null;
            // Re-registering local field 0 with the current LiveData, or with null when there is
            // no view model, keeps change notifications tied to the model bound now.
            updateLiveDataRegistration(0, selectedCount);

            if (selectedCount != null) {
                selectedValue = selectedCount.getValue();
            }
            // A missing view model or value counts as 0, so no option matches and all four icons
            // get the grey color.
            int count = selectedValue == null ? 0 : selectedValue;
            boolean isThree = count == 3;
            boolean isOne = count == 1;
            boolean isTwo = count == 2;
            boolean isFour = count == 4;
            if (selectedCountFlags != 0) {
                flag |= isThree ? 256L : 128L;
            }
            if ((flag & 7) != 0) {
                flag |= isOne ? 1024L : 512L;
            }
            if ((flag & 7) != 0) {
                flag |= isTwo ? 64L : 32L;
            }
            if ((flag & 7) != 0) {
                flag |= isFour ? 16L : 8L;
            }

            // Each icon gets primary when the count equals its position, else neutral grey.
            // Example: count 3 colors option 3 primary and options 1, 2 and 4 grey.
            option3Tint = isThree ? ViewDataBinding.getColorFromResource(this.option3Icon, R.color.primary) : ViewDataBinding.getColorFromResource(this.option3Icon, R.color.neutral_grey_10);

            option1Tint = isOne ? ViewDataBinding.getColorFromResource(this.option1Icon, R.color.primary) : ViewDataBinding.getColorFromResource(this.option1Icon, R.color.neutral_grey_10);

            option2Tint = isTwo ? ViewDataBinding.getColorFromResource(this.option2Icon, R.color.primary) : ViewDataBinding.getColorFromResource(this.option2Icon, R.color.neutral_grey_10);

            option4Tint = isFour ? ViewDataBinding.getColorFromResource(this.option4Icon, R.color.primary) : ViewDataBinding.getColorFromResource(this.option4Icon, R.color.neutral_grey_10);
        } else {
            option4Tint = 0;
            option3Tint = 0;
            option2Tint = 0;
        }
        // Listeners are attached only on a full rebind, since the listener fields are final and
        // never need replacing.
        if ((4 & flag) != 0) {
            ViewBindingAdapter.setOnClick(this.backButton, this.backListener, true);
            ViewBindingAdapter.setOnClick(this.option1Icon, this.option1Listener, true);
            ViewBindingAdapter.setOnClick(this.option2Icon, this.option2Listener, true);
            ViewBindingAdapter.setOnClick(this.option3Icon, this.option3Listener, true);
            ViewBindingAdapter.setOnClick(this.option4Icon, this.option4Listener, true);
            ViewBindingAdapter.setOnClick(this.confirmButton, this.confirmListener, true);
        }
        if ((flag & 7) != 0) {
            // The resolved color values go to ImageBindings.setAppImageResource for every icon
            // whenever any of the three dirty bits is set.
            ImageBindings.setAppImageResource(this.option1Icon, option1Tint);
            ImageBindings.setAppImageResource(this.option2Icon, option2Tint);
            ImageBindings.setAppImageResource(this.option3Icon, option3Tint);
            ImageBindings.setAppImageResource(this.option4Icon, option4Tint);
        }
    }

    @Override
    public final void onClick(final int count) {
        boolean isInRange;
        switch (count) {
            case 1:
                // Back logs its tap event, then sends HouseholdSizeDismiss through the model;
                // without a model nothing happens.
                HouseholdSizeViewModel viewModel = (HouseholdSizeViewModel) this.viewModel;
                if (viewModel != null) {
                    viewModel.getTracker().logEvent(TrackingEvent.DEMOMODE_HOUSEHOLD_SIZE_BACK_TAP);
                    viewModel.sendUiEvent(HouseholdSizeDismiss.INSTANCE);
                    break;
                }
                break;
            case 2:
                // Option taps select the size one below their listener index: index 2 selects 1,
                // and so on up to index 5 selecting 4.
                HouseholdSizeViewModel viewModel3 = (HouseholdSizeViewModel) this.viewModel;
                boolean isBlank = false;
                if (viewModel3 != null ? true : isBlank) {
                    viewModel3.selectHouseholdSize(1);
                    break;
                }
                break;
            case 3:
                HouseholdSizeViewModel viewModel4 = (HouseholdSizeViewModel) this.viewModel;
                isInRange = false;
                if (viewModel4 != null ? true : isInRange) {
                    viewModel4.selectHouseholdSize(2);
                    break;
                }
                break;
            case 4:
                HouseholdSizeViewModel viewModel5 = (HouseholdSizeViewModel) this.viewModel;
                isInRange = false;
                if (viewModel5 != null ? true : isInRange) {
                    viewModel5.selectHouseholdSize(3);
                    break;
                }
                break;
            case 5:
                HouseholdSizeViewModel viewModel6 = (HouseholdSizeViewModel) this.viewModel;
                isInRange = false;
                if (viewModel6 != null ? true : isInRange) {
                    viewModel6.selectHouseholdSize(4);
                    break;
                }
                break;
            case 6:
                // Confirm logs its tap, reads the current selected count and sends it in
                // OnHouseholdSizeSelected.
                HouseholdSizeViewModel viewModel7 = (HouseholdSizeViewModel) this.viewModel;
                isInRange = false;
                if (viewModel7 != null ? true : isInRange) {
                    viewModel7.getTracker().logEvent(TrackingEvent.DEMOMODE_HOUSEHOLD_SIZE_CONFIRM_TAP);
                    final int size = ((Number) viewModel7.getSelectedCount().getValue()).intValue();

                    // A count below 1, such as 0, throws IllegalStateException instead of sending
                    // an event.
                    isInRange = size >= 1 ? true : false;
                    if (isInRange) {
                        viewModel7.sendUiEvent(new OnHouseholdSizeSelected(size));
                        break;
                    } else {
                        throw new IllegalStateException("Check failed.".toString());
                    }
                }
                break;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Stays true until executeBindings resets the flags to 0.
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
            // Setting exactly bit 4 makes the next pass attach listeners and, because mask 7
            // includes 4, also recolor all icons.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }
}
