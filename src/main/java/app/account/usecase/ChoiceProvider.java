/*
 * Supplies one of two fixed singleton results chosen by the index given at construction: 0 gives a
 * successful password login, any other index an unauthenticated account state.
 */
package app.account.usecase;

import app.util.throwing.ThrowingSupplier;

public final class ChoiceProvider implements ThrowingSupplier {
    public final int index;

    @Override
    public final Object get() {
        switch (this.index) {
            case 0:
                return PasswordLoginUseCase.PasswordLoginResult.Succeeded.INSTANCE;
            default:
                return ObserveAccountStateUseCase.AccountStateResult.Unauthenticated.INSTANCE;
        }
    }

    public ChoiceProvider(int i) {
        this.index = i;
    }
}
