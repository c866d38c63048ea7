/*
 * Saves a repayment day and amount through the view model's actions. It then asks the view to show
 * the installment dialog with the formatted date, the day and a German label for the contract's
 * payment method. As a ThrowingRunnable, any failure propagates to whatever runs it.
 */
package app.installment;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import java.util.Locale;

import kotlin.NoWhenBranchMatchedException;

import app.contract3.ContractContainer;
import app.format2.DisplayText;
import app.util.throwing.ThrowingRunnable;

import enums.ContractTypeMapper;

public final class SaveRepaymentRunnable implements ThrowingRunnable {
    public final AdjustInstallmentViewModel owner;
    public final int day;
    /**
     * May be null; it is handed to saveRepaymentAmount without a check.
     */
    public final Integer amount;
    public final LocalDate date;
    public final ContractContainer contract;

    @Override
    public final void run() {
        final AdjustInstallmentViewModel viewModel = this.owner;
        final int day = this.day;
        final Integer amount = this.amount;
        final LocalDate date = this.date;
        final ContractContainer activeContract = this.contract;

        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewModel, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activeContract, "$activeContract");
        // Label shown for the contract's payment method
        String displayType;
        // The payment method's ordinal goes through the generated mapping table. Only mapped
        // values 1 and 2 have labels; any other value throws NoWhenBranchMatchedException before
        // anything is saved.
        switch (DisplayText.WhenMappings.$EnumSwitchMapping$0[ContractTypeMapper.ordinal(activeContract.paymentMethod)]) {
            case 1:
                displayType = "Bankeinzug";
                break;
            case 2:
                displayType = "\u00dcberweisung";
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        // Saving comes before the dialog, so if saving throws, no dialog is shown.
        viewModel.actions.saveRepaymentAmount(day, amount);
        // A null date yields null text. Otherwise the pattern gives the day and month as two
        // digits and the year as four, joined by dots.
        String format = date == null ? null : DateTimeFormatter.ofPattern("dd'.'MM'.'yyyy", Locale.GERMAN).format(date);
        viewModel.view.showInstallmentDialog(format, day, displayType);
    }

    public SaveRepaymentRunnable(AdjustInstallmentViewModel adjustInstallmentViewModel, final int day, Integer num, LocalDate localDate, ContractContainer contractContainer) {
        this.owner = adjustInstallmentViewModel;
        this.day = day;
        this.amount = num;
        this.date = localDate;
        this.contract = contractContainer;
    }
}
