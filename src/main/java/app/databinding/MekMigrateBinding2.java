/*
 * Binds the migration info screen to a MekMigrateFragmentViewModel. It shows the info button only
 * while the model's isMigrating LiveData is true, fills three info texts from string resources,
 * and forwards taps on the title, info button and continue button to the model. Bit 4 from
 * invalidateAll triggers the setup of listeners and texts, bit 2 comes from setVariable and bit 1
 * from a change in isMigrating. Any of the three refreshes the info button's visibility, and
 * onClick dispatches by listener index.
 */
package app.databinding;

import androidx.databinding.adapters.ViewBindingAdapter;
import callback.ClickListener;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.meterreading3.BaseViewModel;
import mekmigration.MekMigrateEventA;
import mekmigration.MekMigrateEventC;
import app.ui2.NonNullLiveData;
import app.util.QuatatoUtils;

import appsupport.AppHelpNavigator;

import de.zalnolor.incontrol.application.entry.mekmigrate.MekMigrateFragmentViewModel;
import de.zalnolor.zuhauseplus.R;

import kotlin.NoWhenBranchMatchedException;

public final class MekMigrateBinding2 extends MekMigrateBinding implements ClickListener.ClickHandler {
    public final Button continueButton;
    public final ClickListener continueListener;
    public final TextView firstInfoText;
    public final ClickListener infoButtonListener;
    public final ImageButton infoButton;
    public final ClickListener titleListener;
    public final TextView secondInfoText;
    public final TextView thirdInfoText;
    public final TextView titleText;
    /**
     * Starts at -1 so bindings count as pending before the constructor's invalidateAll and the
     * first pass.
     */
    public long dirtyFlags = -1;
    /**
     * Views without binding expressions, mapped to slots 7 to 13 of the 14-entry array; slots 1 to
     * 6 hold the bound views and slot 0 the root layout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ivCheckIcon, 7);
        sViewsWithIds.put(R.id.tvTopInfoTitle, 8);
        sViewsWithIds.put(R.id.tvTopInfo, 9);
        sViewsWithIds.put(R.id.llZuhauseInfo, 10);
        sViewsWithIds.put(R.id.llEnbwPortalInfo, 11);
        sViewsWithIds.put(R.id.ivBottomCheck, 12);
        sViewsWithIds.put(R.id.tvBottomInfoTitle, 13);
    }

    public MekMigrateBinding2(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view);
        Object[] mapBindings = ViewDataBinding.mapBindings(bindingComponent, view, 14, null, sViewsWithIds);

        ((LinearLayout) mapBindings[0]).setTag(null);
        this.titleText = (TextView) mapBindings[1];
        this.titleText.setTag(null);
        this.infoButton = (ImageButton) mapBindings[2];
        this.infoButton.setTag(null);
        this.firstInfoText = (TextView) mapBindings[3];
        this.firstInfoText.setTag(null);
        this.secondInfoText = (TextView) mapBindings[4];
        this.secondInfoText.setTag(null);
        this.thirdInfoText = (TextView) mapBindings[5];
        this.thirdInfoText.setTag(null);
        this.continueButton = (Button) mapBindings[6];
        this.continueButton.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Indices: 1 title, 2 info button, 3 continue; they are attached to views in
        // executeBindings and dispatched in onClick.
        this.continueListener = new ClickListener(this, 3);
        this.titleListener = new ClickListener(this, 1);
        this.infoButtonListener = new ClickListener(this, 2);
        invalidateAll();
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
            // Setting exactly bit 4 replaces any pending bits, and since 4 is in mask 7 the next
            // pass also recomputes visibility.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId2, Object variable) {
        boolean boundItemBinding = true;
        // Only variable id 16 is accepted; other ids return false and change nothing.
        if (16 != variableId2) {
            boundItemBinding = false;
        } else {
            this.viewModel = (MekMigrateFragmentViewModel) variable;
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            notifyPropertyChanged(16);
            requestRebind();
        }
        return boundItemBinding;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelIsMigratingValue((NonNullLiveData) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelIsMigratingValue(NonNullLiveData object, int fieldId) {
        // Only field id 0 from the observed isMigrating LiveData marks bit 1.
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
        boolean visibleOrGone = false;
        long flag;
        synchronized (this) {
            flag = this.dirtyFlags;
            // Flags are read and cleared under the lock, so a value change arriving during the
            // pass schedules another rebind.
            this.dirtyFlags = 0;
        }
        MekMigrateFragmentViewModel viewModel = this.viewModel;
        if ((flag & 7) != 0) {
            Boolean isMigratingValueGetValue = null;
            NonNullLiveData<Boolean> isMigratingValue = viewModel != null ? viewModel.isMigrating() : null;
            // Ties local field 0 to the current model's isMigrating LiveData, or to null without a
            // model, so later value changes reach onFieldChange.
            updateLiveDataRegistration(0, isMigratingValue);

            if (isMigratingValue != null) {
                isMigratingValueGetValue = isMigratingValue.getValue();
            }
            // safeUnbox turns a null value into false, which is what setVisibleOrGone receives
            // when there is no model or no value.
            visibleOrGone = ViewDataBinding.safeUnbox(isMigratingValueGetValue);
        }
        // Listeners and the three info texts are set only on a full rebind, because none of them
        // depends on the model.
        if ((flag & 4) != 0) {
            ViewBindingAdapter.setOnClick(this.titleText, this.titleListener, true);
            ViewBindingAdapter.setOnClick(this.infoButton, this.infoButtonListener, true);
            androidx.lifecycle.i0_2.l0(this.firstInfoText, this.firstInfoText.getResources().getString(R.string.entry_migrate_info_first_info));
            androidx.lifecycle.i0_2.l0(this.secondInfoText, this.secondInfoText.getResources().getString(R.string.entry_migrate_info_second_info));
            androidx.lifecycle.i0_2.l0(this.thirdInfoText, this.thirdInfoText.getResources().getString(R.string.entry_migrate_info_third_info));
            ViewBindingAdapter.setOnClick(this.continueButton, this.continueListener, true);
        }
        // Visibility follows every bit in mask 7: a new model, a changed isMigrating value or a
        // full rebind.
        if ((flag & 7) != 0) {
            QuatatoUtils.setVisibleOrGone(this.infoButton, visibleOrGone);
        }
    }

    @Override
    public final void onClick(int index) {
        switch (index) {
            case 1:
                MekMigrateFragmentViewModel viewModel = this.viewModel;
                boolean isOpened = false;
                // The title opens help through the model's navigator; any result other than
                // HelpOpened throws NoWhenBranchMatchedException, and without a model nothing
                // happens.
                if (viewModel != null ? true : isOpened) {
                    MekMigrateFragmentViewModel viewModel2 = this.viewModel;
                    AppHelpNavigator.HelpResult openHelp = viewModel2.navigator.openHelp();
                    if (openHelp instanceof AppHelpNavigator.HelpResult.HelpOpened) {
                        isOpened = true;
                    }
                    if (!isOpened) {
                        throw new NoWhenBranchMatchedException();
                    }
                }
                break;
            case 2:
                MekMigrateFragmentViewModel viewModel3 = this.viewModel;
                boolean namesGet = false;
                // Without a model, info and continue taps are ignored.
                if (viewModel3 != null ? true : namesGet) {
                    BaseViewModel viewModel4 = this.viewModel;
                    // The info button posts MekMigrateEventA. Continue posts
                    // MekMigrateEventC.
                    viewModel4.postUiEvent(MekMigrateEventA.INSTANCE);
                    break;
                }
                break;
            case 3:
                MekMigrateFragmentViewModel viewModel5 = this.viewModel;
                boolean signatureGet = false;
                if (viewModel5 != null ? true : signatureGet) {
                    BaseViewModel viewModel6 = this.viewModel;
                    viewModel6.postUiEvent(MekMigrateEventC.INSTANCE);
                    break;
                }
                break;
        }
    }
}
