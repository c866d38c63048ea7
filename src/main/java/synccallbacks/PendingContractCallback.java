package synccallbacks;

import de.zalnolor.zuhauseplus.R;

import receivers.EventHandler;
import receivers.MeterReadingSyncHandler;

/**
 * After an offline meter reading of the contract was uploaded: tells the user it was sent. Its tap
 * carries the action on which the drawer clears the contract's upload flag.
 */
public final class PendingContractCallback implements Runnable {
    public final MeterReadingSyncHandler handler;
    public final EventHandler eventHandler;
    public final String contractNumber;

    public PendingContractCallback(MeterReadingSyncHandler handler, EventHandler eventHandler, String contractNumber) {
        this.handler = handler;
        this.eventHandler = eventHandler;
        this.contractNumber = contractNumber;
    }

    @Override
    public final void run() {
        eventHandler.showNotificationFromResource(contractNumber, R.string.push_notification_body_meter_reading_sync_success, "ACTION_OFFLINE_METERREADING_UPLOADED_NOTIFICATION_TAP");
    }
}
