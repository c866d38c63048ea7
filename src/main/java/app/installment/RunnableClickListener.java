package app.installment;

import android.view.View;

import de.zalnolor.incontrol.application.adjustinstallment.AdjustInstallmentActivity;
import de.zalnolor.incontrol.commonui.views.addmeterreadingbutton.AddMeterReadingButton;

public final class RunnableClickListener implements View.OnClickListener {
    // Fields
    // Selects which click handler this instance stands for
    public final int kind;
    public final Runnable action;

    @Override
    public final void onClick(View view) {
        // Kind 0 passes the action to kotlin.jvm.internal.Intrinsics.checkNotNullParameter before running it. Every other kind value, not just
        // 1, takes the default branch.
        switch (this.kind) {
            case 0: {
                Runnable action = this.action;
                int i = AdjustInstallmentActivity.DEFAULT_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(action, "$onClickLearnMore");
                action.run();
                return;
            }
            default: {
                Runnable action = this.action;
                int i = AddMeterReadingButton.INIT_MARKER;
                action.run();
                return;
            }
        }
    }

    public RunnableClickListener(Runnable runnable, int kind) {
        this.kind = kind;
        this.action = runnable;
    }
}
