/*
 * Runs one of four UI actions on a stored target with a stored int, chosen by kind. Kind 0 moves
 * the AdjustInstallmentActivity number slider, 1 animates the DataLoadingActivity progress bar, 2
 * opens the record editor on a CounterRecordsFragmentViewModel, and any other value sets the
 * ReminderSetFragment day spinner selection. All three fields are fixed in the constructor, so one
 * instance always performs the same action. The target must have the type its kind expects, or
 * run() fails with a ClassCastException at the cast.
 */
package app.installment;

import android.widget.AdapterView;

import de.zalnolor.incontrol.application.adjustinstallment.AdjustInstallmentActivity;
import de.zalnolor.incontrol.application.login.DataLoadingActivity;
import de.zalnolor.incontrol.application.meterreadings.addmeterreading.counterrecords.CounterRecordsFragmentViewModel;
import de.zalnolor.incontrol.application.reminder.ReminderSetFragment;
import de.zalnolor.incontrol.commonui.widget.slider.HorizontalNumberSlider;

public final class DispatchRunnable implements Runnable {

    // Selects which action run() performs
    public final int kind;

    // Fields
    public final Object target;
    /**
     * Passed unchanged as the single argument of whichever action kind selects.
     */
    public final int value;


    @Override
    public final void run() {

        // Negative kinds and kinds above 2 all fall to the default branch.
        switch(this.kind){
            case 0: {
                AdjustInstallmentActivity activity = (AdjustInstallmentActivity) this.target; // Cast target back
                int value = this.value; // Retrieve the bundled value

                int i2 = AdjustInstallmentActivity.DEFAULT_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                HorizontalNumberSlider horizontalNumberSlider = activity.numberSlider;
                // If numberSlider has not been assigned yet, the Kotlin helper throws
                // UninitializedPropertyAccessException instead, so the runnable must only run
                // after the activity has set the slider.
                if (horizontalNumberSlider != null) {
                    horizontalNumberSlider.setSelectedValue(value);
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("numberSlider");
                    throw null;
                }
                break;
            }
            case 1: {
                DataLoadingActivity dataLoadingActivity = (DataLoadingActivity)this.target;
                int i = this.value;
                int i2 = DataLoadingActivity.NO_REQUEST_CODE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dataLoadingActivity, "this$0");
                // The value is passed through as is, with no clamping here; true requests the
                // animated change.
                dataLoadingActivity.getProgressBar().setProgressAnimated(i, true);
                break;
            }
            case 2: {
                    CounterRecordsFragmentViewModel viewModel = (CounterRecordsFragmentViewModel)this.target;
                    int i = this.value;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewModel, "this$0");
                    viewModel.openRecordEditor(i);
                break;
            }
            default:
            {
                ReminderSetFragment reminderSetFragment = (ReminderSetFragment)this.target;
                int i = this.value;
                int i2 = ReminderSetFragment.NO_SELECTION;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(reminderSetFragment, "this$0");

                AdapterView view = reminderSetFragment.daySpinner;
                // daySpinner must already be assigned; otherwise the Kotlin helper throws
                // UninitializedPropertyAccessException rather than selecting.
                if (view != null) {
                    view.setSelection(i);
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("daySpinner");
                    throw null;
                }
                break;
            }
        }
    }

    public DispatchRunnable(Object target, int i, int kind) {
        this.value = i;
        this.target = target;
        this.kind = kind;
    }
}
