package synccallbacks;

import de.zalnolor.zuhauseplus.R;

import receivers.EventHandler;
import receivers.MeterReadingSyncHandler;

/**
 * After the sanity check of the contract's meter reading has a result: tells the user. Its tap
 * carries the action on which the drawer marks the state change handled.
 */
public final class SyncedContractCallback implements Runnable {
    public final MeterReadingSyncHandler handler;
    public final EventHandler eventHandler;
    public final String contractNumber;

    public SyncedContractCallback(MeterReadingSyncHandler handler, EventHandler eventHandler, String contractNumber) {
        this.handler = handler;
        this.eventHandler = eventHandler;
        this.contractNumber = contractNumber;
    }

    @Override
    public final void run() {
        eventHandler.showNotificationFromResource(contractNumber, R.string.push_notification_body_sanity_check_state_changed, "meterreading_check_plausible_state_changed");
    }
}
