/*
 * Reacts to two app broadcasts. When a sync run finishes, it either warns that saving a meter
 * reading failed or walks the stored meter reading items to start the next upload or resubmission.
 * When the welcome state sync finishes, it shows a welcome notification only if the state changed.
 * Each onReceive first lets the injection fill the public fields, then builds a fresh
 * MeterReadingSyncProcessor from them and stores the context. Sync callbacks are handed the
 * processor, this receiver and the contract number. Every meter reading notification goes through
 * showNotification, which posts under one fixed id.
 */
package de.zalnolor.incontrol.broadcast_receivers;

import analytics.AnalyticsTracker;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;

import androidx.lifecycle.g0_2;

import callbacks.SyncResultCallback;

import com.bravara.zuhauseplus.data.appapi.event.ApiEvent;
import com.bravara.zuhauseplus.data.appapi.event.ApiEventSaveMeterReading;
import com.bravara.zuhauseplus.data.appapi.model.meterreading.ApiResponseSaveMeterReading;

import config.AppConfig;

import de.zalnolor.incontrol.application.personaldrawer.PersonalDrawerActivity;
import de.zalnolor.incontrol.application.dalmezo.WelcomeNotificationManager;
import de.zalnolor.zuhauseplus.R;

import entities.MeterReadingSyncItem;
import entities.MonitorStatus;
import entities.WelcomeMonitorResponse;

import events.EventDispatcher;

import java.util.Iterator;

import meterreadingsync.MeterReadingSyncProcessor;
import meterreadingsync.SyncEventListener;
import meterreadingsync.UploadResultCallback;

import notifications.ExpandedTextStyle;
import notifications.NotificationBuilder;
import notifications.NotificationPoster;

import preferences.PreferencesStore;

import session.SessionStore;

import support.StyleableAttributes;

import welcome.WelcomeStateRepository;

/**
 * Implements SyncEventListener so that this receiver can be passed into the upload and
 * resubmission callbacks.
 */
public class EventsBroadcastReceiver extends BroadcastReceiver implements SyncEventListener {

    public WelcomeStateRepository welcomeStateRepository;

    public EventDispatcher eventBus;

    public PreferencesStore preferencesStore;

    public SessionStore appNotifier;

    public AppConfig meterReadingRepository;

    public AnalyticsTracker analyticsTracker;

    /**
     * Replaced on every onReceive, and null until the first broadcast arrives.
     */
    public MeterReadingSyncProcessor meterReadingSyncPresenter;
    /**
     * Holds the last context seen by onReceive; showNotificationForResource does nothing while it
     * is still null.
     */
    public Context context;

    public EventsBroadcastReceiver() {
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Stored before anything else so that the notification paths in this class can reach it
        // through the field.
        this.context = context;
        g0_2.w(this, context);
        // Built once the injection above has set its dependencies.
        meterReadingSyncPresenter = new MeterReadingSyncProcessor(analyticsTracker, appNotifier, preferencesStore, eventBus, meterReadingRepository);
        // Check action just to be on the safe side.
        String act = intent.getAction();
        if (act != null) {
            if (act.equals(context.getString(R.string.event_sync_finished))) {
                MeterReadingSyncProcessor processor = meterReadingSyncPresenter;
                // The data extra is null when the run finished without an event, and that null
                // case drives the item walk below.
                ApiEvent apiEvent = (ApiEvent) intent.getSerializableExtra(context.getString(R.string.event_sync_finished_data));
                // Only a failed save, where the event is a save-meter-reading event and its error
                // is a save response, produces the error notification; any other non-null event
                // matches neither branch and nothing is shown.
                if (apiEvent instanceof ApiEventSaveMeterReading
                        && apiEvent.getApiError() instanceof ApiResponseSaveMeterReading) {
                    // Saving a meter reading failed
                    String contractNumber = ((ApiEventSaveMeterReading) apiEvent).getContractNumber();
                    if (this.context != null) {
                        // The action and the contract number are put on the intent that launches
                        // PersonalDrawerActivity.
                        showNotification(this.context, "check_meterreading",
                                this.context.getString(R.string.push_notification_title_meter_reading_sync_error),
                                this.context.getString(R.string.push_notification_body_meter_reading_sync_error),
                                contractNumber);
                    }
                } else if (apiEvent == null) {
                    // Process the first item that still needs work, otherwise report success
                    Iterator<MeterReadingSyncItem> iterator = processor.syncItems.getAll().iterator();
                    // Items are visited in the order getAll returns them, and the loop ends at the
                    // first item that needs action; an empty list goes straight to the success
                    // notification.
                    while (iterator.hasNext()) {
                        MeterReadingSyncItem item = iterator.next();
                        String contractNumber = item.contractNumber;
                        // An item flagged for upload starts a sync with an upload callback and
                        // ends the handling of this broadcast.
                        if (processor.readingChecker.shouldUpload(contractNumber)) {
                            processor.sync(item, new UploadResultCallback(processor, this, contractNumber));
                            return;
                        }
                        // An unsynced item returns here even when it is not due for resubmission,
                        // so later items are not checked and no success notification is shown.
                        if (!processor.readingChecker.isSynced(contractNumber)) {
                            if (processor.readingChecker.shouldResubmit(contractNumber)) {
                                processor.sync(item, new SyncResultCallback(processor, this, contractNumber, 1));
                            }
                            return;
                        }
                        // A synced item whose implausible reading was deleted on the API side gets
                        // a notification without a title, and the walk stops.
                        if (processor.readingChecker.isUnplausibleDeleted(contractNumber)) {
                            if (this.context != null) {
                                showNotification(this.context, null, null,
                                        this.context.getString(R.string.push_notification_body_unplausible_reading_deleted_in_api),
                                        contractNumber);
                            }
                            return;
                        }
                    }
                    // Reached only when every item was synced and none had its implausible reading
                    // deleted.
                    if (this.context != null) {
                        showNotification(this.context, null,
                                this.context.getString(R.string.push_notification_title_meter_reading_sync_success),
                                this.context.getString(R.string.push_notification_body_meter_reading_sync_success),
                                null);
                    }
                }
            } else if (act.equals(context.getString(R.string.event_welcome_state_sync_finished))) {
                WelcomeMonitorResponse dalmeZoResponse = (WelcomeMonitorResponse) intent.getSerializableExtra(context.getString(R.string.event_welcome_state_sync_finished_data));
                if (dalmeZoResponse != null) {
                    boolean show = true;
                    // An OK status is reported to the repository before the decision to notify is
                    // made, whether or not a notification follows.
                    if (dalmeZoResponse.getStatus() == MonitorStatus.STATUS_OK) {
                        welcomeStateRepository.onStatusOk();
                    }
                    // Without a previous response the notification is always shown.
                    if (intent.hasExtra(context.getString(R.string.event_welcome_state_sync_finished_data_prev))) {
                        WelcomeMonitorResponse dalmeZoPrevResponse = (WelcomeMonitorResponse) intent.getSerializableExtra(context.getString(R.string.event_welcome_state_sync_finished_data_prev));
                        // Because && binds tighter than ||, the notification is suppressed when
                        // the order id changed, or when both process state and status are
                        // unchanged. For example, the same order with an unchanged process state
                        // but a new status still shows it.
                        if (!dalmeZoPrevResponse.getOrderId().equals(dalmeZoResponse.getOrderId())
                                || dalmeZoPrevResponse.getProcessState().equals(dalmeZoResponse.getProcessState())
                                && dalmeZoPrevResponse.getStatus().equals(dalmeZoResponse.getStatus())) {
                            show = false;
                        }
                    }
                    if (show) {
                        WelcomeNotificationManager.show(context, dalmeZoResponse, 446);
                    }
                }

            }
        }
    }

    /**
     * Builds a notification that opens PersonalDrawerActivity, reordering an existing instance to
     * the front rather than stacking a new one. A null action or contract number is simply left
     * off the launch intent.
     */
    public static void showNotification(Context context, String action, String title, String body, String contractNumber) {
        Intent intentLaunchApp = new Intent(context, PersonalDrawerActivity.class);
        intentLaunchApp.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);

        if (action != null) {
            intentLaunchApp.setAction(action);
        }
        if (contractNumber != null) {
            intentLaunchApp.putExtra("contract_number", contractNumber);
        }
        NotificationPoster notificationManager = new NotificationPoster(context);
        PendingIntent intentLaunchAppPending = StyleableAttributes.activityPendingIntent(context, 0, intentLaunchApp);

        // The notification is posted on the app channel, whose id comes from a string resource.
        NotificationBuilder builder = new NotificationBuilder(context, context.getString(R.string.app_notification_channel_id));
        builder.notification.icon = R.drawable.ic_notification;
        builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher));
        builder.setContentTitle(title);
        builder.setAutoCancel(true);
        builder.priority = 1;
        builder.setContentText(body);

        ExpandedTextStyle bigTextStyle = new ExpandedTextStyle();
        // The expanded text is the body after NotificationBuilder.limitLength, while the collapsed
        // text keeps the full body.
        bigTextStyle.bigText = NotificationBuilder.limitLength(body);
        builder.setStyle(bigTextStyle);

        builder.contentIntent = intentLaunchAppPending;
        // Every notification from this method uses id 11, so each one replaces the one before it.
        notificationManager.post(11, builder.build());
    }

    /**
     * Shows a notification whose body is the given string resource.
     *
     * @param contractNumber   contract the notification refers to
     * @param resourceStringId of the message in R.strings
     * @param action           to be taken on the PersonalDrawerActivity
     */
    public final void showNotificationForResource(String contractNumber, int resourceStringId, String action) {
        // Reads the context saved by onReceive; before any broadcast it is null and the call does
        // nothing.
        Context context = this.context;
        if (context != null) {
            // No title is set; the resource text becomes the body.
            showNotification(context, action, null, context.getString(resourceStringId), contractNumber);
        }
    }
}
