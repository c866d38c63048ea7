/*
 * Maps a session to Active when its account is activated and to Inactive otherwise; for example,
 * accountActivated false gives Inactive.
 */
package app.account.usecase

import app.registration.model.MekSession

class MapSessionFunction(private val receiver: ObserveMekSessionUseCase) : Function1<MekSession, ObserveMekSessionUseCase.UseCaseResult> {
    public override fun invoke(it: MekSession): ObserveMekSessionUseCase.UseCaseResult {
        return if (it.accountActivated) ObserveMekSessionUseCase.UseCaseResult.Active else ObserveMekSessionUseCase.UseCaseResult.Inactive
    }
}
