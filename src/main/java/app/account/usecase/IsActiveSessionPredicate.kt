/*
 * True only for an Active session result; Inactive, AccountDeleted and Error give false.
 */
package app.account.usecase

object IsActiveSessionPredicate : Function1<ObserveMekSessionUseCase.UseCaseResult, Boolean> {
    public override fun invoke(it: ObserveMekSessionUseCase.UseCaseResult): Boolean {
        return it is ObserveMekSessionUseCase.UseCaseResult.Active
    }
}
