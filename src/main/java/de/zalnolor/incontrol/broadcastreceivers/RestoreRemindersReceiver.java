/*
 * Re-schedules a reminder for every stored contract after the device boots or external
 * applications become available again.
 */
package de.zalnolor.incontrol.broadcastreceivers;

import android.content.Context;
import android.content.Intent;

import remindermanager.ReminderNotificationManager;

import app.contract2.ContractSource;
import app.contract3.ContractContainer;
import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

/**
 * Both fields are assigned from outside before onReceive runs.
 */
public class RestoreRemindersReceiver extends BaseReminderReceiver {
    public ReminderNotificationManager reminderScheduler;
    public ContractSource reminderRepository;

    @Override
    public final void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        // Any other action, or a null action, does nothing.
        if (intent.getAction() != null && (intent.getAction().equals("android.intent.action.BOOT_COMPLETED") || intent.getAction().equals("android.intent.action.EXTERNAL_APPLICATIONS_AVAILABLE"))) {
            Single<Optional<List<ContractContainer>>> switchObservable = this.reminderRepository.getContracts();
            switchObservable.getClass();
            // Blocks until the Single emits. An empty Optional becomes an empty list, and the
            // contracts are then sorted by contract number, so reminders are scheduled in that
            // order.
            for (ContractContainer contractContainer : switchObservable.map(contracts -> contracts.orElse(new ArrayList<>())).flattenAsObservable(contracts -> contracts).toSortedList((first, second) -> first.getContractNumber().compareTo(second.getContractNumber())).blockingGet()) {
                this.reminderScheduler.scheduleReminder(context, contractContainer.getContractNumber());
            }
        }
    }
}
