/*
 * Returns a singleton result from one of several use cases: 0 gives a successful sign-in, 1 a
 * successful sign-out, 2 a loading contracts state, and any other index, negatives included, the
 * idle status.
 */
package app.account.usecase;

import app.contract.usecase.LoadDnbContractsUseCase;
import app.usecase.AirshipStatusUseCase;
import app.util.throwing.ThrowingSupplier;

/** Hands out one fixed result, chosen by index. */
public final class IndexedProvider implements ThrowingSupplier {

    public final int index;

    @Override
    public final Object get() {
        switch (this.index) {
            case 0:
                return SignInUseCase.SignInResult.Succeeded.INSTANCE;
            case 1:
                return SignOutUseCase.SignOutResult.Succeeded.INSTANCE;
            case 2:
                return LoadDnbContractsUseCase.DnbLoadResult.Loading.INSTANCE;
            default:
                return AirshipStatusUseCase.AirshipStatus.Idle.INSTANCE;
        }
    }

    public IndexedProvider(int i) {
        this.index = i;
    }
}
