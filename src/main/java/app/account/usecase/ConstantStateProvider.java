/*
 * Returns the same verified account-check singleton on every call; it holds no state.
 */
package app.account.usecase;

import app.util.throwing.ThrowingSupplier;

public final class ConstantStateProvider implements ThrowingSupplier {
    @Override
    public final Object get() {
        return CheckAccountUseCase.CheckAccountResult.Verified.INSTANCE;
    }
}
