/*
 * Syncs the current contract's data on the IntentService worker thread and then broadcasts the
 * outcome. When a current contract exists and its customer is present, it loads invoice data and
 * meter readings, stores fresh user data and records the sync time. API errors and other
 * throwables are wrapped in an ApiEvent. A finished broadcast always goes out, carrying a null
 * event on success or when nothing was synced.
 */
package de.zalnolor.feature_data_repository;

import android.app.IntentService;
import android.content.Intent;

import androidx.lifecycle.g0_2;

import cd.FeedbackPresenter;

import com.bravara.zuhauseplus.data.appapi.event.ApiEvent;
import com.bravara.zuhauseplus.data.appapi.model.ApiResponse;
import com.bravara.zuhauseplus.data.appapi.model.error_handling.ApiErrorException;

import de.zalnolor.zuhauseplus.R;

import dm.ErrorReporter;

import java.time.Instant;

import ji.AnalyticsTracker;
import ji.UserDataStore;

import n5.SyncTimeRepository;

import p4.CustomerRepository;

import t6.UserData;

import u5.UserDataSource;

import c6.Contract;

public class SyncCurrentDataService extends IntentService {
  public UserDataStore userDataStore;
  public UserDataSource userDataSource;
  public AnalyticsTracker dataLoader;
  public SyncTimeRepository syncTimeRepository;
  public CustomerRepository customerRepository;
  public FeedbackPresenter progressLogger;
  public ApiEvent<ApiResponse, ApiResponse> syncEvent;

  public SyncCurrentDataService() {
    super(SyncCurrentDataService.class.getName());
  }

  @Override
  public final void onCreate() {
    g0_2.v(this);
    super.onCreate();
  }

  @Override
  public final void onHandleIntent(Intent intent) {
    // The service instance and this field can outlive one intent, so the reset keeps an earlier
    // failure from being broadcast again for a later, successful run.
    syncEvent = null;
    Contract current = dataLoader.getCurrentContract();
    // Without a current contract or a present customer for its id, no loading happens and the
    // broadcast below reports null.
    if (current != null && customerRepository.getCustomer(current.id).get().isPresent()) {
      try {
        progressLogger.log("API: Aktuelle Rechnungsdaten laden");
        dataLoader.loadCurrentInvoiceData(current);
        progressLogger.log("API: Zählerstände laden");
        dataLoader.loadMeterReadings(current.id);
        // A user-data failure is only reported, not rethrown, so it neither aborts the sync nor
        // produces an error event, and the sync time is still recorded.
        try {
          UserData userData = userDataSource.getUserData();
          if (userData != null) {
            userDataStore.store(userData);
          }
        } catch (Exception e) {
          ErrorReporter.INSTANCE.report("Failed to get user data", e, new Object[0]);
        }
        // Reached only when both the invoice and meter-reading loads completed without throwing.
        syncTimeRepository.setLastSyncTime(Instant.now());
      } catch (ApiErrorException e) {
        syncEvent = new ApiEvent<>();
        syncEvent.setApiError(e.apiError);
      } catch (Throwable e) {
        syncEvent = new ApiEvent<>();
        syncEvent.setThrowable(e);
      }
    }
    // Sent on every path. setPackage limits delivery to this app's own receivers, and the ordered
    // broadcast lets them run one at a time.
    final Intent result = new Intent(getString(R.string.event_sync_finished));
    result.putExtra(getString(R.string.event_sync_finished_data), syncEvent);
    result.setPackage(getApplication().getPackageName());
    sendOrderedBroadcast(result, null);
  }
}
