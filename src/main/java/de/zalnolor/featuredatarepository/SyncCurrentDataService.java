/*
 * Runs a data sync on the IntentService worker thread and reports the outcome by ordered
 * broadcast. onCreate injects the Hilt dependencies once, through a lazily built
 * ServiceComponentManager. Each intent then refreshes the active contract's data, loads user data
 * into the prediction store and records the sync time. This happens only when there is an active
 * contract whose latest billing date is present. An ApiErrorException or any other Throwable is
 * captured in an ApiEvent instead of escaping. The broadcast is always sent, limited to the app's
 * own package, and carries null when the sync succeeded or was skipped.
 */
package de.zalnolor.featuredatarepository;

import app.billing.BillingRepository;
import app.consumption.ContractDataSource;
import app.consumption.PredictionDataSource;
import app.contract3.ContractContainer;
import component.GeneratedComponentHolder;
import app.logging.AppLogger;
import app.settings.UserPreferencesContract;
import app.tracking.TrackingController;
import app.userdata.UserDataRepository;

import android.app.IntentService;
import android.content.Intent;

import com.bravara.zuhauseplus.data.appapi.event.ApiEvent;
import com.bravara.zuhauseplus.data.appapi.model.ApiResponse;
import com.bravara.zuhauseplus.data.appapi.model.errorhandling.ApiErrorException;

import customer.model.UserData;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

import dataaccess.ServiceInjector;

import de.zalnolor.zuhauseplus.R;

import java.time.Instant;
import java.util.Optional;

public class SyncCurrentDataService extends IntentService implements GeneratedComponentHolder {

    /**
     * Being volatile, together with the lock, gives double-checked lazy creation, so concurrent
     * callers all get the same manager.
     */
    public volatile ServiceComponentManager componentManager;
    public final Object lock = new Object();
    /**
     * This flag guards injection, not syncing: it is set on the first injectOnce call and never
     * cleared here.
     */
    public boolean syncInProgress = false;

    public TrackingController tracker;
    public UserPreferencesContract userSettingsStore;
    public ContractDataSource billingRepository;
    public BillingRepository meterRepository;
    public PredictionDataSource userDataStore;
    public UserDataRepository userService;

    public ApiEvent<ApiResponse, ApiResponse> apiEvent;

    public SyncCurrentDataService() {
        // IntentService uses this name for its worker thread.
        super(SyncCurrentDataService.class.getName());
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new ServiceComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    /**
     * Injects the dependencies on the first call, then continues with the service's creation.
     */
    public final void injectOnce() {
        // Fields are injected before super.onCreate starts the IntentService worker, which later
        // calls onHandleIntent with these fields in use.
        if (!syncInProgress) {
            syncInProgress = true;
            ((ServiceInjector) generatedComponent()).injectService(this);
        }
        super.onCreate();
    }

    @Override
    public final void onHandleIntent(Intent intent) {
        // Resetting this for each intent stops a previous intent's error from being broadcast
        // again.
        apiEvent = null;

        ContractContainer contractContainer = billingRepository.getActiveContract();

        // blockingGet waits on the worker thread for the latest billing date. An empty Optional
        // skips the sync, but the broadcast is still sent.
        if (contractContainer != null
                && ((Optional<?>) meterRepository.getLatestBillingDate(contractContainer.getContractNumber()).blockingGet()).isPresent()) {
            try {

                tracker.logMessage("API: Aktuelle Rechnungsdaten laden");
                billingRepository.refreshContractData(contractContainer);

                tracker.logMessage("API: Zählerstände laden");
                billingRepository.setActiveContract(contractContainer.getContractNumber());

                // aktuelle daten laden
                try {
                    // User data failures are logged and swallowed, so the contract data already
                    // refreshed still leads to a new sync date.
                    UserData userDataResponse = userService.getUserDataBlocking();
                    if(userDataResponse!= null) {
                        userDataStore.loadPredictionData(userDataResponse);
                    }
                } catch (Exception e) {
                    AppLogger.logger.logError("Failed to get user data", e, new Object[0]);
                }

                // update last sync Time
                userSettingsStore.setSyncDate(Instant.now());

            } catch (ApiErrorException apiErrorException) {
                // API errors carry the structured error, while any other failure is stored as the
                // raw throwable.
                apiEvent = new ApiEvent<>();
                apiEvent.setApiError(apiErrorException.getApiError());
            } catch (Throwable throwable) {
                apiEvent = new ApiEvent<>();
                apiEvent.setException(throwable);
            }
        }

        Intent broadcastIntent = new Intent(getString(R.string.event_sync_finished));
        broadcastIntent.putExtra(getString(R.string.event_sync_finished_data), apiEvent);
        broadcastIntent.setPackage(getApplication().getPackageName());
        // Ordered delivery lets receivers handle the result one at a time in priority order.
        sendOrderedBroadcast(broadcastIntent, null);
    }
    @Override
    public final void onCreate() {
        // Delegates to injectOnce, which also calls super.onCreate.
        injectOnce();
    }
}
