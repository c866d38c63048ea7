/*
 * Runs one of two deferred jobs chosen by which constructor built the object. Kind 0 validates a
 * trimmed IBAN as the registration secret. Kind 1 builds the prognosis stream: it sorts the meter
 * readings, counts those passing the WelvaVio filter, loads the contract's extrapolation, maps it
 * through the installment loader and chains the prognosis builder on top.
 */
package app.account.usecase;

import androidx.lifecycle.i0_2;
import app.api.LambdaAdapter;
import app.contract3.ContractContainer;
import app.functions.FunctionAdapter;
import app.prognosis.BuildPrognosisFunction;
import app.prognosis.ByDateComparator;
import app.prognosis.HasWelvaVioFilter;
import app.prognosis.LoadInstallmentsFunction;
import app.prognosis.PrognosisCalculator;
import app.registration.model.SecretType;
import app.util.throwing.ThrowingSupplier;
import ko.ListUtils;
import sequence.DependencyIterator;
import sequence.DependencyOperators;
import sequence.DependencySequence;
import stream.Stream;
import stream.operator.ChainedStream;
import stream.operator.MappedStream;
import text.StringUtils;

import java.util.List;

public final class SupplierTask implements ThrowingSupplier {

    public final int kind;
    /**
     * The Object fields change meaning with kind: for kind 0 second holds the registration code
     * and third the use case, for kind 1 second holds the calculator and third the contract.
     */
    public final Object first;
    public final Object third;
    public final Object second;

    @Override
    public final Object get() {
        int i = this.kind;
        if (i == 0) {
            String iban = (String) this.first;
            ValidateSecretUseCase validateSecretUseCase = (ValidateSecretUseCase) this.third;
            String registrationCode = (String) this.second;
            return validateSecretUseCase.validateSecret(SecretType.IBAN, registrationCode, StringUtils.trim(iban).toString());
        } else {
            List meterReadings = (List) this.first;
            PrognosisCalculator prognosisCalculator = (PrognosisCalculator) this.second;
            ContractContainer contract = (ContractContainer) this.third;
            // With fewer than two readings no prognosis is attempted: a list of one reading
            // returns a one-item stream of Idle without touching the repository.
            if (meterReadings.size() < 2) {
                return Stream.of(PrognosisCalculator.PrognosisResult.Idle.INSTANCE);
            }
            // The sorted list feeds both the WelvaVio count and BuildPrognosisFunction below.
            List sortedReadings = ListUtils.sortedWith(meterReadings, new ByDateComparator<>());
            // Count the readings that pass the gas bonus filter
            DependencySequence welvaVioReadings = DependencyOperators.filter(ListUtils.asSequence(sortedReadings), HasWelvaVioFilter.INSTANCE);
            DependencyIterator iterator = new DependencyIterator(welvaVioReadings);
            int welvaVioCount = 0;
            while (iterator.hasNext()) {
                iterator.next();
                if (++welvaVioCount < 0) {
                    // Count overflowed
                    i0_2.w0();
                    throw null;
                }
            }
            // For example, five readings of which two pass the filter give a count of 2 and so
            // true; one passing reading gives false.
            boolean hasEnoughWelvaVioReadings = welvaVioCount >= 2;
            // The extrapolation comes from the calculator's repository; LoadInstallmentsFunction
            // then maps that stream.
            MappedStream extrapolation = prognosisCalculator.extrapolatedConsumptionAndCostRepository.loadExtrapolation(contract, true);
            MappedStream withInstallments = new MappedStream<>(extrapolation, new LambdaAdapter(new LoadInstallmentsFunction(prognosisCalculator, contract), 5));
            // The final builder receives the sorted readings and the WelvaVio flag, so the result
            // depends on both the count above and the loaded installments.
            return new ChainedStream<>(withInstallments, new FunctionAdapter(new BuildPrognosisFunction(sortedReadings, prognosisCalculator, contract, hasEnoughWelvaVioReadings), 2));
        }
    }

    public SupplierTask(String iban, ValidateSecretUseCase validateSecretUseCase, String registrationCode) {
        this.kind = 0;
        this.first = iban;
        this.third = validateSecretUseCase;
        this.second = registrationCode;
    }

    public SupplierTask(ContractContainer contractContainer, PrognosisCalculator prognosisCalculator, List list) {
        this.kind = 1;
        this.first = list;
        this.second = prognosisCalculator;
        this.third = contractContainer;
    }
}
