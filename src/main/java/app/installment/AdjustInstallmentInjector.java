/*
 * Called by ActivityInjectionCallback, through the activity's generated component, to inject the
 * activity.
 */
package app.installment;

import de.zalnolor.incontrol.application.adjustinstallment.AdjustInstallmentActivity;

public interface AdjustInstallmentInjector {
    void inject(AdjustInstallmentActivity adjustInstallmentActivity);
}
