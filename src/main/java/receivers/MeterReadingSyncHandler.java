package receivers;

import app.consumption.ContractDataSource;
import app.contract3.ContractContainer;
import app.settings.ContractSettingsStore;

/**
 * Handles a contract after a finished meter-reading sync: its data is loaded again from the App API
 * (the uploaded or checked reading changes it), then the callback tells the user.
 */
public final class MeterReadingSyncHandler {
    public final ContractDataSource contractSource;
    public final ContractSettingsStore settings;

    public MeterReadingSyncHandler(ContractDataSource contractSource, ContractSettingsStore settings) {
        this.contractSource = contractSource;
        this.settings = settings;
    }

    public final void handleContract(ContractContainer contract, Runnable callback) {
        contractSource.refreshContractData(contract);
        callback.run();
    }
}
