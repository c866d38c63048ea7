/*
 * Binds the prognosis tips screen to PrognosisTipsViewModel and keeps the reminder switch and the
 * view model's reminderEnabled LiveData in step in both directions. The dirty bits are 0x1 for a
 * reminderEnabled change, 0x2 for a replaced view model and 0x4 for a full rebind. Plain
 * properties such as the recommendation text and the visibility flags are read only on 0x2 or 0x4,
 * while the switch is checked on any bit. Taps on the action button and the info container reach
 * onClick with ids 1 and 2. Id 2 turns the reminder off, or schedules it, depending on
 * notification state and a stored reminder time.
 */
package app.databinding;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import callback.ClickListener;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import de.zalnolor.incontrol.application.prognosis.tips.PrognosisTipsViewModel;
import de.zalnolor.zuhauseplus.R;

import app.contract3.ContractContainer;
import app.velbevex.VelbeVexScheduler;
import app.meterreading3.StateMessageEvent;
import app.prognosis.tips.NoDataPrognosisScreen;
import app.prognosis.tips.ShowNotificationsDisabledDialog;
import app.tracking2.TrackingEvent;
import app.settings.ContractSettingsStore;
import app.ui2.NonNullLiveData;
import app.util.QuatatoUtils;
import kotlin.NoWhenBranchMatchedException;

public final class PrognosisTipsBinding extends ViewModelBinding2 implements ClickListener.ClickHandler {
    /**
     * Runs when the switch's checked state changes and copies it into reminderEnabled; without a
     * view model the change is not stored. The rebind that follows finds the switch already
     * matching and does not call setChecked again.
     */
    public InverseBindingListener reminderSwitchListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            final boolean checked = PrognosisTipsBinding.this.reminderSwitch.isChecked();
            final PrognosisTipsViewModel viewModel = (PrognosisTipsViewModel) PrognosisTipsBinding.this.viewModel;
            final boolean b = viewModel != null;
            boolean b2 = false;
            if (b) {
                final NonNullLiveData<Boolean> reminderEnabled = viewModel.getReminderEnabled();
                if (reminderEnabled != null) {
                    b2 = true;
                }
                if (b2) {
                    reminderEnabled.setValue(checked);
                    return;
                }
            }
        }
    };
    /**
     * Starts with all bits set until invalidateAll in the constructor replaces it with 0x4.
     */
    public long dirtyFlags = -1L;
    public final TextView titleText;
    public final Button actionButton;
    public final TextView subtitleText;
    public final LinearLayout infoContainer;
    public final SwitchCompat reminderSwitch;
    /**
     * reminderAction has id 2 and is set on the info container; installmentAction has id 1 and is
     * set on the action button.
     */
    public final ClickListener reminderAction;
    public final ClickListener installmentAction;

    public PrognosisTipsBinding(final DataBindingComponent dataBindingComponent, final View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 6, null, null));
    }

    private PrognosisTipsBinding(DataBindingComponent dataBindingComponent, View view, Object[] mapBindings) {
        // The 1 tells the library this binding observes one LiveData field, slot 0, which holds
        // reminderEnabled.
        super(dataBindingComponent, view, 1);
        ((LinearLayout) mapBindings[0]).setTag((Object) null);
        (this.titleText = (TextView) mapBindings[1]).setTag((Object) null);
        (this.actionButton = (Button) mapBindings[2]).setTag((Object) null);
        (this.subtitleText = (TextView) mapBindings[3]).setTag((Object) null);
        (this.infoContainer = (LinearLayout) mapBindings[4]).setTag((Object) null);
        (this.reminderSwitch = (SwitchCompat) mapBindings[5]).setTag((Object) null);
        view.setTag(R.id.dataBinding, (Object) this);
        this.reminderAction = new ClickListener(this, 2);
        this.installmentAction = new ClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public final boolean setVariable(final int n, final Object o) {
        // 16 is the id of the view model variable
        if (16 == n) {
            this.viewModel = (PrognosisTipsViewModel) o;
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            this.notifyPropertyChanged(16);
            this.requestRebind();
            return true;
        }
        return false;
    }

    @Override
    public final void onClick(final int n) {
        if (n == 1) {
            final PrognosisTipsViewModel viewModel = (PrognosisTipsViewModel) this.viewModel;
            if (viewModel != null) {
                // Id 1 logs the change-installment tap and sends NoDataPrognosisScreen.
                viewModel.tracker.logEvent(TrackingEvent.PROGONOSIS_TIPS_CHANGE_INSTALLMENT_TAP);
                viewModel.sendUiEvent(NoDataPrognosisScreen.INSTANCE);
            }
        } else {
            if (n != 2) {
                return;
            }
            final PrognosisTipsViewModel viewModel2 = (PrognosisTipsViewModel) this.viewModel;
            if (viewModel2 != null) {
                // Without an active contract, the tap does nothing.
                final ContractContainer currentContract = viewModel2.dataInteractor.getActiveContract();
                if (currentContract != null) {
                    // The reminder counts as active only with notifications enabled and a stored reminder time
                    final boolean b = viewModel2.localNotificationRepository.areNotificationsEnabled() && ((ContractSettingsStore) viewModel2.contractSettingsStore).getReminderTime(currentContract.getContractNumber()) != null;
                    if (b) {
                        viewModel2.tracker.logEvent(TrackingEvent.PROGONOSIS_TIPS_REMINDER_DISABLE_TAP);
                        // Disabling removes the contract's data through reminderInteractor and
                        // sets reminderEnabled to false, which unchecks the switch on the next
                        // bind.
                        viewModel2.reminderInteractor.removeContractData(currentContract.getContractNumber());
                        viewModel2.getReminderEnabled().setValue(Boolean.FALSE);
                    } else {
                        viewModel2.tracker.logEvent(TrackingEvent.PROGONOSIS_TIPS_REMINDER_ENABLE_TAP);
                        // Scheduled turns the switch on and posts a confirmation message.
                        // NotScheduled turns it off and requests the notifications-disabled
                        // dialog. Any other result throws NoWhenBranchMatchedException.
                        final VelbeVexScheduler.ScheduleResult invoke = viewModel2.reminderScheduler.scheduleReminder(currentContract.getContractNumber());
                        if (invoke instanceof VelbeVexScheduler.ScheduleResult.Scheduled) {
                            viewModel2.getReminderEnabled().setValue(Boolean.TRUE);
                            final String resolve = viewModel2.stringResolver.getString(R.string.prognosis_tips_reminder_action_confirmation);
                            viewModel2.postEvent(new StateMessageEvent(1, resolve));
                            return;
                        }
                        if (invoke instanceof VelbeVexScheduler.ScheduleResult.NotScheduled) {
                            viewModel2.getReminderEnabled().setValue(Boolean.FALSE);
                            viewModel2.postUiEvent(new ShowNotificationsDisabledDialog());
                            return;
                        }
                        throw new NoWhenBranchMatchedException();
                    }
                }
            }
        }
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Copying and clearing the flags under the lock means a change during this pass
            // triggers another pass.
            this.dirtyFlags = 0L;
        }
        final PrognosisTipsViewModel viewModel = (PrognosisTipsViewModel) this.viewModel;
        // b covers every bit, so the reminderEnabled value and its observer are refreshed on any
        // change.
        final boolean b = (0x7L & dirtyFlags) != 0x0L;
        boolean b2;
        boolean sel;
        boolean recommended;
        int n2;
        int n4 = 0;
        if (b) {
            final NonNullLiveData<Boolean> reminderEnabled;
            if (viewModel != null) {
                reminderEnabled = viewModel.getReminderEnabled();
            } else {
                reminderEnabled = null;
            }
            this.updateLiveDataRegistration(0, reminderEnabled);
            sel = ViewDataBinding.safeUnbox((reminderEnabled == null) ? null : reminderEnabled.getValue());
            // These view model properties are not observed, so they are re-read only when the view
            // model is replaced or everything is rebound; a reminderEnabled change alone leaves
            // them as they were.
            if ((0x6L & dirtyFlags) != 0x0L && viewModel != null) {
                b2 = viewModel.getReminderDisabled();
                n4 = viewModel.getRecommendationTextRes();
                recommended = viewModel.getRecommended();
                n2 = viewModel.getReminderDescriptionRes();
            } else {
                // With no view model, the zeros and false values here make the block below clear
                // both texts and hide the action button and the info container.
                n2 = 0;
                b2 = false;
                recommended = false;
            }
        } else {
            sel = false;
            n2 = 0;
            b2 = false;
            recommended = false;
        }
        if ((0x6L & dirtyFlags) != 0x0L) {
            // A resource id of 0 clears the text
            final TextView titleText = this.titleText;
            final Integer titleRes = n4;
            if (titleRes != null && titleRes.intValue() != 0) {
                titleText.setText(titleRes.intValue());
            } else {
                titleText.setText("");
            }
            // The action button shows only when getRecommended is true, and the info container
            // only when getReminderDisabled is true.
            QuatatoUtils.setVisibleOrGone(this.actionButton, recommended);
            final TextView subtitleText = this.subtitleText;
            final Integer subtitleRes = n2;
            if (subtitleRes != null && subtitleRes.intValue() != 0) {
                subtitleText.setText(subtitleRes.intValue());
            } else {
                subtitleText.setText("");
            }
            QuatatoUtils.setVisibleOrGone(this.infoContainer, b2);
        }
        // Listeners are attached only on a full rebind and look up the view model when they fire.
        if ((0x4L & dirtyFlags) != 0x0L) {
            ViewBindingAdapter.setOnClick(this.actionButton, this.installmentAction, true);
            ViewBindingAdapter.setOnClick(this.infoContainer, this.reminderAction, true);
            CompoundButtonBindingAdapter.setListeners(this.reminderSwitch, null, this.reminderSwitchListener);
        }
        // Comparing first skips redundant setChecked calls; after the user toggles the switch, the
        // value written back already matches.
        if ((b ? 1 : 0) != 0x0 && this.reminderSwitch.isChecked() != sel) {
            this.reminderSwitch.setChecked(sel);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0x0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets only 0x4. Every mask in executeBindings includes it, so the first pass binds
            // all views and listeners.
            this.dirtyFlags = 0x4L;
        }
        this.requestRebind();
    }

    @Override
    protected final boolean onFieldChange(final int n, final Object o, final int n2) {
        if (n != 0) {
            return false;
        }
        // Only field id 0, the reminderEnabled value change, marks 0x1; true asks the library to
        // rebind.
        if (n2 == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
}
