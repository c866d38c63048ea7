/*
 * RxJava Supplier that, on each get(), asks the owner's billing data loader to load installments
 * for the stored contract number and returns the resulting CompletableSource. The loader is
 * fetched on every call, not at construction.
 */
package app.installment;

import app.util.throwing.ThrowingSupplier;

public final class ContractSupplier implements io.reactivex.rxjava3.functions.Supplier<io.reactivex.rxjava3.core.CompletableSource> {
    public final InstallmentDataLoader owner;
    public final String contractNumber;

    @Override
    public final io.reactivex.rxjava3.core.CompletableSource get() {
        final InstallmentDataLoader owner = this.owner;
        final String contractNumber = this.contractNumber;

        // Both captured values are checked on every call, so a null owner or contract number
        // throws here before any loading begins.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(contractNumber, "$contractNumber");
        return owner.getBillingDataLoader().loadInstallments(contractNumber);
    }

    public ContractSupplier(InstallmentDataLoader installmentDataLoader, String str) {
        this.owner = installmentDataLoader;
        this.contractNumber = str;
    }

}
