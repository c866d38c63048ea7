/*
 * Reschedules reminders on boot completion or when external applications become available. The
 * stored reminders pass through a filter, a mapping step and a sort, and the contract number of
 * each resulting item goes to the scheduler one by one.
 */
package de.zalnolor.incontrol.broadcast_receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.g0_2;

import comparators.ReminderComparator;

import entities.MeterReadingSyncItem;

import java.util.List;

import mappers.ReminderMapper;

import predicates.ReminderPredicate;

import scheduling.ReminderScheduler;

import storage.ReminderRepository;

import streams.FilteringSource;
import streams.ItemSource;
import streams.MappingSource;

/**
 * Restores all reminders on boot or when external applications become available.
 */
public class RestoreRemindersReceiver extends BroadcastReceiver {

    public ReminderRepository reminderRepository;

    public ReminderScheduler reminderScheduler;

    @Override
    public final void onReceive(final Context context, final Intent intent) {
        // This call sets the repository and scheduler fields, so it must come before they are
        // used.
        g0_2.w(this, context);
        if (intent.getAction() != null && (intent.getAction().equals(Intent.ACTION_BOOT_COMPLETED) ||
                intent.getAction().equals(Intent.ACTION_EXTERNAL_APPLICATIONS_AVAILABLE))) {

            // Re-create reminders
            ItemSource source = reminderRepository.reminderStore.getReminders();
            ReminderPredicate predicate = new ReminderPredicate(16);
            FilteringSource filtered = new FilteringSource<>(source, predicate);
            ReminderMapper mapper = new ReminderMapper(9);
            // await blocks onReceive until the sorted list is ready, so scheduling runs in sorted
            // order on the receiver's thread.
            for (MeterReadingSyncItem item : (List<MeterReadingSyncItem>) new MappingSource<>(filtered, mapper).toSortedList(new ReminderComparator(4)).await()) {
                reminderScheduler.schedule(context, item.contractNumber);
            }
        }
    }

}
