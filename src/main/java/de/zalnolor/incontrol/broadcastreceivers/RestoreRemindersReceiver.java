package de.zalnolor.incontrol.broadcastreceivers;

import android.content.Context;
import android.content.Intent;

import reminders.ReminderScheduler;

import app.billing.ErrorFallbackMapper;
import app.contract2.FallbackResultMapper;
import app.contract3.ContractContainer;
import receivers.BaseReminderReceiver;
import reactive.MappedStream;
import reactive.ChannelSwitchObservable;
import reactive.SortingObservable;
import storage.ReminderRepository;
import reporting.sort.SortComparator;

import java.util.List;

/**
 * Reschedules reminders for every stored contract after boot and when apps on external storage
 * become available again.
 */
public class RestoreRemindersReceiver extends BaseReminderReceiver {
    public ReminderScheduler reminderScheduler;
    public ReminderRepository reminderRepository;

    @Override
    public final void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        if (intent.getAction() != null && (intent.getAction().equals("android.intent.action.BOOT_COMPLETED") || intent.getAction().equals("android.intent.action.ACTION_EXTERNAL_APPLICATIONS_AVAILABLE"))) {
            ChannelSwitchObservable switchObservable = this.reminderRepository.source.observeAll();
            switchObservable.getClass();
            // blockingGet holds onReceive, which runs on the main thread, until the whole sorted
            // contract list has been read.
            for (ContractContainer contractContainer : (List<ContractContainer>) new SortingObservable(new MappedStream(switchObservable, new ErrorFallbackMapper(3)), new FallbackResultMapper(5)).toSortedList(new SortComparator(1)).blockingGet()) {
                this.reminderScheduler.scheduleReminder(context, contractContainer.contractNumber);
            }
        }
    }
}
