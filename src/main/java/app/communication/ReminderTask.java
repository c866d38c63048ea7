/*
 * Runs one of two deferred actions chosen by kind, keeping its two inputs as untyped objects that
 * run() casts back. Kind 0 shows an email address read from a Bundle on an
 * OnlineCommunicationListener. Every other kind walks a user's contracts. For each contract's
 * billing period end, it schedules reminder notifications at fixed day offsets before that end,
 * through the DataInteractor's ReminderNotificationFactory. Each notification carries the contract
 * number and a date range in a PersistableBundle.
 */
package app.communication;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.os.PersistableBundle;

import androidx.lifecycle.i0_2;

import data.DataInteractor;
import app.contract3.ContractContainer;
import app.util.throwing.ThrowingRunnable;

import customer.model.UserData;

import java.time.LocalDate;

import reminder.settings.ReminderNotificationFactory;

import time.DateProvider;

import app.mapping.CostCircleLegendItemStyleable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

public final class ReminderTask implements ThrowingRunnable {

    /**
     * Selects the branch in run(): 0 is the email case, and any other value is the reminder case.
     */
    public final int kind;

    /**
     * Cast in run() to the type its kind needs, so a mismatched pair fails with
     * ClassCastException.
     */
    public final Object first;

    public final Object second;

    public ReminderTask(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Kind 0 takes a Bundle and an OnlineCommunicationListener. Every other kind takes the
     * DataInteractor and UserData.
     */
    @Override
    public final void run() {
        String string;
        switch (this.kind) {
            case 0:
                Bundle bundle = (Bundle) this.first;
                OnlineCommunicationListener onlineCommunicationListener = (OnlineCommunicationListener) this.second;
                Intrinsics.checkNotNullParameter(onlineCommunicationListener, "$view");
                String str = "";
                // A null bundle or a missing key leaves the empty string, so showMessage always
                // gets a non-null value.
                if (bundle != null && (string = bundle.getString("key.emailAddress")) != null) {
                    str = string;
                }
                onlineCommunicationListener.showMessage(str);
                return;
            default:
                DataInteractor contractDataRepository = (DataInteractor) this.first;
                UserData userData = (UserData) this.second;
                Intrinsics.checkNotNullParameter(contractDataRepository, "this$0");
                Intrinsics.checkNotNullParameter(userData, "$userData");
                ReminderNotificationFactory reminderNotificationFactory = contractDataRepository.reminderNotificationFactory;
                List<ContractContainer> list = userData.getContracts();
                reminderNotificationFactory.getClass();
                Intrinsics.checkNotNullParameter(list, "contracts");
                // The contracts are first copied into a new list, and the scheduling loop walks
                // the copy rather than the user's list.
                ArrayList arrayList = new ArrayList();
                Iterator contractIterator = list.iterator();
                while (contractIterator.hasNext()) {
                    arrayList.add((ContractContainer) contractIterator.next());
                }
                Iterator copyIterator = arrayList.iterator();
                while (copyIterator.hasNext()) {
                    ContractContainer contractContainer = (ContractContainer) copyIterator.next();
                    LocalDate localDate = contractContainer.getBillingPeriod().getEndInclusive();
                    // schedule a reminder 14 and 2 days before the end of the reading period
                    for (Number number : i0_2.S(new Long[]{14L, 2L})) {
                        long longValue = number.longValue();
                        Intrinsics.checkNotNullParameter(localDate, "turnusEndDate");
                        LocalDate minusDays = LocalDate.from(localDate).minusDays(longValue);
                        reminderNotificationFactory.getDateProvider().getClass();
                        // A reminder date equal to today is still scheduled; only dates strictly
                        // before today are skipped. Example: if the period ends 10 days from
                        // today, the 14-day reminder falls 4 days in the past and is skipped,
                        // while the 2-day one is scheduled for 8 days from today.
                        if (!minusDays.isBefore(DateProvider.today())) {
                            // The id depends only on the contract number and the reminder date, so
                            // scheduling the same contract and date again gives the same id.
                            // Different pairs can still collide, since the id is a 32-bit hash.
                            int hashCode = new UUID(contractContainer.getContractNumber().hashCode(), minusDays.hashCode()).hashCode();
                            PersistableBundle persistableBundle = new PersistableBundle();
                            persistableBundle.putString("contract_number", contractContainer.getContractNumber());
                            persistableBundle.putString("range_start", minusDays.toString());
                            persistableBundle.putString("range_end", localDate.toString());
                            // The payload holds the reminder date as range_start and the period
                            // end as range_end, both in ISO form from LocalDate.toString(). The
                            // trigger time comes from CostCircleLegendItemStyleable.toTriggerTime
                            // on the reminder date.
                            reminderNotificationFactory.getNotificationSystem().scheduleNotification(new ReminderNotificationFactory.ReminderNotificationTask(hashCode, persistableBundle, reminderNotificationFactory.getContractRepository(), reminderNotificationFactory.getMeterReadingsRepository(), reminderNotificationFactory.getAppActions()), CostCircleLegendItemStyleable.toTriggerTime(minusDays));
                        }
                    }
                }
                return;
        }
    }
}
