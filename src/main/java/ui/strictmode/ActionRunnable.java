/*
 * Packs a deferred action into a Runnable. kind chooses the action, and target and argument are
 * cast to the types that action expects, so all three must be given consistently. Kind 2 hands
 * argument to a result callback's onSuccess. Kind 3 stores a registration session's gpNumber
 * through the sign-in use case's user settings store. Kinds other than 0 to 3 update the
 * installment view with a forecast certainty and a reminder flag.
 */
package ui.strictmode;

import kotlin.jvm.internal.Intrinsics;

import androidx.fragment.app.strictmode.Violation;

import app.account.usecase.SignInUseCase;
import app.contract3.ContractContainer;
import app.installment.AdjustInstallmentView;
import app.installment.AdjustInstallmentViewModel;
import app.installment.InstallmentCheckDto;
import app.prognosis3.ForecastCertainty;
import app.registration.model.RegistrationSession;
import app.settings.ContractSettingsStore;

import java.util.ArrayList;

import pending.PendingOperation;

import results.ResultCallback;

public final class ActionRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public ActionRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    public final Object argument;

    // kind selects which deferred action runs on target with argument
    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        boolean hasReminder = false;
        switch (kind) {
            case 0:
                StrictModeRules.Policy policy = (StrictModeRules.Policy) this.target;
                Violation violation = (Violation) this.argument;
                Intrinsics.checkNotNullParameter(policy, "$policy");
                Intrinsics.checkNotNullParameter(violation, "$violation");
                policy.getClass();
                throw null;
            case 1:
                PendingOperation operation = (PendingOperation) this.target;
                operation.getClass();
                new ArrayList<>(0);
                throw null;
            case 2:
                ResultCallback resultCallback = (ResultCallback) this.target;
                Object result = this.argument;
                Intrinsics.checkNotNullParameter(resultCallback, "$callback");
                // The callback runs synchronously on whichever thread executes this runnable.
                resultCallback.onSuccess(result);
                return;
            case 3:
                SignInUseCase signInUseCase = (SignInUseCase) this.target;
                RegistrationSession registrationSession = (RegistrationSession) this.argument;
                Intrinsics.checkNotNullParameter(signInUseCase, "this$0");
                Intrinsics.checkNotNullParameter(registrationSession, "$registrationSession");
                signInUseCase.userSettingsStore.storeGpNumber(registrationSession.gpNumber);
                return;
            default:
                // Every kind not matched above lands here, so an unknown kind is treated as this
                // installment action.
                AdjustInstallmentViewModel adjustInstallmentViewModel = (AdjustInstallmentViewModel) this.target;
                InstallmentCheckDto installmentCheckDto = (InstallmentCheckDto) this.argument;
                Intrinsics.checkNotNullParameter(adjustInstallmentViewModel, "this$0");
                Intrinsics.checkNotNullParameter(installmentCheckDto, "$data");
                AdjustInstallmentView adjustInstallmentView = adjustInstallmentViewModel.view;
                ForecastCertainty forecastCertainty = installmentCheckDto.certainty;
                ContractContainer contract = adjustInstallmentViewModel.dataInteractor.getCurrentContract();
                // hasReminder becomes true only when a current contract exists, local
                // notifications are enabled, and a reminder time is stored under the contract
                // number in the store held as analyticsTracker; otherwise it stays false.
                if (contract != null && adjustInstallmentViewModel.localNotificationRepository.isEnabled()) {
                    ContractSettingsStore settingsStore = adjustInstallmentViewModel.analyticsTracker;
                    String contractNumber = contract.contractNumber;
                    if (((ContractSettingsStore) settingsStore).getReminderTime(contractNumber) != null) {
                        hasReminder = true;
                    }
                }
                adjustInstallmentView.showContract(forecastCertainty, hasReminder);
                return;
        }
    }
}
