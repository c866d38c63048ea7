package app.consumption4;

import app.contract3.ContractType;
import app.contract3.DatedContract;

import java.util.Comparator;

/**
 * The comparator used for sorting the contracts by type.
 * The order is as follows:
 * other or missing types - GAS - ELECTRICITY - HEAT_ELECTRICITY
 * Contracts of the same type are sorted by start date, newest first.
 */
public final class EnergyTypeComparator implements Comparator<Object> {

    @Override
    public final int compare(Object first, Object second) {
        // Both arguments must be DatedContract, or the cast throws.
        DatedContract contract = (DatedContract) first;
        DatedContract other = (DatedContract) second;
        int comparisonResult = 0;

        // both contracts count as active
        final boolean thisActive = true;
        final boolean otherActive = true;
        // Both flags are fixed to true, so this always gives 0 and sorting starts at the contract
        // type.
        comparisonResult = Boolean.compare(thisActive, otherActive);

        if (comparisonResult == 0) {
            // contract type
            int thisContractOrdinal = 0;
            ContractType thisContractType = contract.getContractType();
            if (thisContractType != null) {
                switch (thisContractType) {
                    case GAS : thisContractOrdinal = 1;
                        break;
                    case ELECTRICITY : thisContractOrdinal = 2;
                        break;
                    case HEAT_ELECTRICITY : thisContractOrdinal = 3;
                        break;
                }
            }

            int otherContractOrdinal = 0;
            ContractType otherContractType = other.getContractType();
            if (otherContractType != null) {
                switch (otherContractType) {
                    case GAS : otherContractOrdinal = 1;
                        break;
                    case ELECTRICITY : otherContractOrdinal = 2;
                        break;
                    case HEAT_ELECTRICITY : otherContractOrdinal = 3;
                        break;
                }
            }

            comparisonResult = Integer.compare(thisContractOrdinal, otherContractOrdinal);
        }

        if (comparisonResult == 0) {
            // descending by start date
            comparisonResult = other.getStartDateTime().compareTo(contract.getStartDateTime());
        }

        return comparisonResult;
    }
}
