package app.consumption;

import androidx.annotation.Nullable;

import app.contract3.ContractContainer;
import app.meter.MeterReading;

import com.bravara.zuhauseplus.data.appapi.event.ApiEvent;
import com.bravara.zuhauseplus.data.appapi.model.ApiResponse;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import java.util.List;
import java.util.Optional;
import java.util.Set;

/**
 * The app's data interactor: the customer's contracts, the active one among them and its meter
 * readings, loaded from the App API and kept for the screens. Written with the members the meter
 * reading screens, workers and services call (part readings); other callers add theirs.
 */
public interface ContractDataSource {

    /**
     * The contract the screens show, or null while none is chosen.
     */
    @Nullable
    ContractContainer getActiveContract();

    @Nullable
    String getActiveContractNumber();

    /**
     * The active contract, under the name the cost and prognosis screens use.
     */
    @Nullable
    default ContractContainer currentContract() {
        return getActiveContract();
    }

    @Nullable
    default ContractContainer getCurrentContract() {
        return getActiveContract();
    }

    /**
     * Properties of the active contract for the next-best-action request.
     */
    Single<java.util.HashMap<String, String>> getTrackingAttributes();

    /**
     * Makes the contract active and loads its meter readings from the App API.
     */
    void setActiveContract(String contractNumber);

    List<ContractContainer> getContracts();

    boolean hasMultipleContracts();

    /**
     * Reloads the contract's data (billing period, meter) from the App API.
     */
    void refreshContractData(ContractContainer contract);

    /**
     * The latest meter reading of the active contract, or null when it has none.
     */
    @Nullable
    MeterReading getLatestMeterReading();

    boolean hasMeterReadings();

    /**
     * True when a date of the active contract's latest meter reading is stored.
     */
    boolean hasStoredMeterDate();

    /**
     * The dates (ISO local dates) of the active contract's readings that the server marked as
     * problematic.
     */
    Single<Set<String>> getMeterReadingsAsync();

    Completable loadInstallments(String contractNumber);

    Single<Optional<List<ContractContainer>>> getContractsAsync();

    /**
     * Loads the consumption data of all contracts; the result event carries the API error, if any.
     */
    Single<ApiEvent<ApiResponse, ApiResponse>> getConsumptionDataAsync(int contractCount, boolean forceUpdate);
}
