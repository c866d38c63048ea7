/*
 * Handles two broadcast actions, looked up as string resources: meter-reading sync finished and
 * welcome-state sync finished. After a sync it either notifies the user of a save error, or walks
 * the contracts through MeterReadingSyncHandler and the ContractSettingsStore flags to pick one
 * follow-up. That follow-up is a handled contract, a deletion notice, or a success notice. After a
 * welcome-state sync it may reschedule the sync and schedules a reminder when the order's state
 * changed. Notifications go through showNotification, which opens EntryMainActivity with an
 * optional action and contract number.
 */
package de.zalnolor.incontrol.broadcastreceivers;

import synccallbacks.PendingContractCallback;
import synccallbacks.SyncedContractCallback;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.bravara.zuhauseplus.data.appapi.event.ApiEvent;
import com.bravara.zuhauseplus.data.appapi.event.ApiEventSaveMeterReading;
import com.bravara.zuhauseplus.data.appapi.model.meterreading.ApiResponseSaveMeterReading;

import de.zalnolor.incontrol.application.entry.main.EntryMainActivity;
import de.zalnolor.incontrol.application.dalmezo.WelcomeNotificationManager;
import de.zalnolor.zuhauseplus.R;

import app.consumption.ContractDataSource;
import app.consumption4.CompatUtils;
import app.contract3.ContractContainer;
import app.contract3.MonitorStatus;
import app.contract3.DalmeZoState;
import app.notification3.LocalNotificationContent;
import app.notification3.LocalNotificationRequest;
import app.notification3.NotificationChannel2;
import app.scheduling.SchedulerProvider;
import worker.sync.MeterReadingSyncScheduler;

import app.settings.ContractSettingsStore;

import java.util.Collections;

import receivers.EventHandler;
import receivers.MeterReadingSyncHandler;

import app.notify.NotificationSender;

public class EventsBroadcastReceiver extends BaseEventReceiver implements EventHandler {
    /**
     * Set from each onReceive; the notification helpers do nothing while it is null.
     */
    public Context appContext;
    public ContractDataSource contractDataSource;
    public NotificationSender notificationScheduler;
    public MeterReadingSyncHandler syncManager;
    public SchedulerProvider syncSettings;
    public MeterReadingSyncScheduler welcomeStateUpdater;

    @Override
    public final void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        // Stored before any branch because showNotificationFromResource, called from the contract
        // callbacks, reads it later.
        this.appContext = context;
        String action = intent.getAction();
        if (action != null) {
            if (action.equals(context.getString(R.string.event_sync_finished))) {
                MeterReadingSyncHandler meterReadingSyncHandler = this.syncManager;
                ApiEvent apiEvent = (ApiEvent) intent.getSerializableExtra(context.getString(R.string.event_sync_finished_data));
                meterReadingSyncHandler.getClass();
                // A save event whose error is an ApiResponseSaveMeterReading produces the error
                // notification and ends; any other non-null event falls through and is ignored.
                if (apiEvent instanceof ApiEventSaveMeterReading) {
                    Object apiError = apiEvent.getApiError();
                    if (apiError instanceof ApiResponseSaveMeterReading) {
                        String contractNumber = ((ApiEventSaveMeterReading) apiEvent).getContractNumber();
                        Context receiverContext = this.appContext;
                        if (receiverContext != null) {
                            // The check_meterreading action and contract number let
                            // EntryMainActivity open on that contract's reading.
                            showNotification(receiverContext, "check_meterreading", receiverContext.getString(R.string.push_notification_title_meter_reading_sync_error), this.appContext.getString(R.string.push_notification_body_meter_reading_sync_error), contractNumber);
                            return;
                        }
                        return;
                    }
                }
                if (apiEvent == null) {
                    // Only the first contract matching one of three cases is acted on, then the
                    // method returns: an uploaded offline reading, an unhandled sanity-check
                    // state, or a reading removed in the API.
                    for (ContractContainer next : meterReadingSyncHandler.contractSource.getContracts()) {
                        String contractNumber = next.getContractNumber();
                        if (((ContractSettingsStore) meterReadingSyncHandler.settings).isOfflineMeterReadingUploaded(contractNumber)) {
                            // PendingContractCallback receives this receiver, so it can report
                            // back through showNotificationFromResource.
                            meterReadingSyncHandler.handleContract(next, new PendingContractCallback(meterReadingSyncHandler, this, contractNumber));
                            return;
                        } else if (!((ContractSettingsStore) meterReadingSyncHandler.settings).isSanityCheckSyncPlausibleStateChangedHandled(contractNumber)) {
                            ContractSettingsStore settingsStore = (ContractSettingsStore) meterReadingSyncHandler.settings;
                            settingsStore.getClass();
                            Boolean sanityCheckNotification = settingsStore.isSanityCheckNotification(contractNumber);
                            // A missing stored value counts as false
                            if (sanityCheckNotification != null ? sanityCheckNotification.booleanValue() : false) {
                                meterReadingSyncHandler.handleContract(next, new SyncedContractCallback(meterReadingSyncHandler, this, contractNumber));
                                return;
                            }
                            return;
                        } else if (Boolean.valueOf(((ContractSettingsStore) meterReadingSyncHandler.settings).isUnplausibleMeterReadingRemovedInApi(contractNumber)).booleanValue()) {
                            Context receiverContext = this.appContext;
                            if (receiverContext != null) {
                                // This notice has no action and no title, only the deletion body
                                // and the contract number.
                                showNotification(receiverContext, null, null, receiverContext.getString(R.string.push_notification_body_unplausible_reading_deleted_in_api), contractNumber);
                            }
                            return;
                        }
                    }
                    // Reached only when no contract matched, including when the contract list is
                    // empty; then the generic success notice is shown.
                    Context receiverContext = this.appContext;
                    if (receiverContext != null) {
                        showNotification(receiverContext, null, receiverContext.getString(R.string.push_notification_title_meter_reading_sync_success), this.appContext.getString(R.string.push_notification_body_meter_reading_sync_success), null);
                    }
                }
            } else if (action.equals(context.getString(R.string.event_welcome_state_sync_finished))) {
                DalmeZoState dalmeZoState = (DalmeZoState) intent.getSerializableExtra(context.getString(R.string.event_welcome_state_sync_finished_data));
                if (dalmeZoState != null) {
                    // Only an OK status leads to another scheduled welcome-state sync.
                    if (dalmeZoState.getStatus() == MonitorStatus.STATUS_OK) {
                        this.welcomeStateUpdater.scheduleWelcomeStateSync();
                    }
                    boolean shouldNotify = false;
                    // With no previous state every result notifies. With one, it notifies only
                    // when the order id is equal and the process state or status changed. Example:
                    // same order, status changed but process state the same, leads to a
                    // notification.
                    if (intent.hasExtra(context.getString(R.string.event_welcome_state_sync_finished_data_prev))) {
                        DalmeZoState dalmeZoState2 = (DalmeZoState) intent.getSerializableExtra(context.getString(R.string.event_welcome_state_sync_finished_data_prev));
                        if (dalmeZoState2.getOrderId().equals(dalmeZoState.getOrderId()) && (!dalmeZoState2.getProcessState().equals(dalmeZoState.getProcessState()) || !dalmeZoState2.getStatus().equals(dalmeZoState.getStatus()))) {
                            shouldNotify = true;
                        }
                    } else {
                        shouldNotify = true;
                    }
                    if (shouldNotify) {
                        WelcomeNotificationManager.Companion.scheduleNextReminder(context, dalmeZoState, 446);
                    }
                }
            }
        }
    }

    public final void showNotification(Context context, String action, String title, String body, String contractNumber) {
        // The notification content is fixed to id 11 and the DATA_SYNC channel; only title, body,
        // action and contract number vary between calls.
        Intent intent = new Intent(context, EntryMainActivity.class);
        intent.setFlags(131072);
        if (action != null) {
            intent.setAction(action);
        }
        if (contractNumber != null) {
            intent.putExtra("contract_number", contractNumber);
        }
        // Request code 0 is used for every notification from this receiver.
        PendingIntent pendingIntent = CompatUtils.getActivityPendingIntent(context, 0, intent);
        NotificationSender sender = this.notificationScheduler;
        sender.show(new LocalNotificationRequest(11, new LocalNotificationContent(title, body, null, null), NotificationChannel2.DATA_SYNC, 2, pendingIntent, Collections.emptyList()));
    }

    /**
     * Entry point for the contract callbacks: title stays null and the body comes from messageRes;
     * it does nothing if onReceive has not yet stored a context.
     */
    public final void showNotificationFromResource(String contractNumber, int messageRes, String action) {
        Context context = this.appContext;
        if (context != null) {
            showNotification(context, action, (String) null, context.getString(messageRes), contractNumber);
        }
    }
}
