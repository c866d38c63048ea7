/*
 * Runs one of six small tasks, chosen by mode, casting receiver and argument to the types that
 * mode expects. Mode 0 deletes the encoded shared directory tree and does nothing if it is absent.
 * Mode 1 ends a scheduler job, and mode 2 pushes a set to an update stream. Mode 3 sets a
 * contract's sanity-check notification flag to false, and mode 4 passes the argument to an
 * observer. The default mode fills in and shows the FAQ form's description field. Any throwable,
 * checked or not, leaves run() unchanged through sneakyThrow.
 */
package app.sharing;

import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

import android.app.job.JobParameters;

import androidx.recyclerview.widget.g_2;

import app.contract3.ContractContainer;
import app.meterreading5.MeterReadingPresenter;
import app.settings.ContractSettingsStore;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;

import de.zalnolor.incontrol.commonui.util.UnicastObservableQueue;
import de.zalnolor.incontrol.featureapphelpcontact.vp.FaqContactFormFragment;

import filewalk.DirectoryWalker;

import iteration.BaseIterator;

import java.io.File;
import java.io.IOException;
import java.util.Set;

import updates.SetUpdateSource;

public final class TaskRunnable implements Runnable {
    // Selects which task run() performs
    public final int mode;
    public final Object receiver;
    public final Object argument;

    public TaskRunnable(int i, Object obj, Object obj2) {
        this.mode = i;
        this.receiver = obj;
        this.argument = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        try {
            switch (this.mode) {
                case 0:
                    SharedFileProvider sharedFileProvider = (SharedFileProvider) this.receiver;
                    String directoryName = (String) this.argument;
                    Intrinsics.checkNotNull(sharedFileProvider, "this$0");
                    Intrinsics.checkNotNull(directoryName, "$directoryName");
                    File sharedDirectory = sharedFileProvider.sharedDirectory;
                    // The directory name is encoded the same way as when shared files are written,
                    // so it names the same folder.
                    File file = new File(sharedDirectory, SharedFileProvider.FILE_NAME_PATTERN.encode(directoryName));
                    if (file.exists()) {
                        g_2.n(2, "direction");
                        DirectoryWalker walker = new DirectoryWalker(file, 2);
                        BaseIterator it = walker.new WalkIterator();
                        // Try to delete every entry; remember whether any of them is left over
                        boolean deleted = true;
                        while (it.hasNext()) {
                            File file2 = (File) it.next();
                            // An entry counts as handled if delete succeeds or it no longer
                            // exists. The delete call comes before && deleted, so every entry is
                            // still tried after one fails, and a single failure keeps deleted
                            // false.
                            deleted = (file2.delete() || !file2.exists()) && deleted;
                        }
                        // The message names the top directory, not the entry that could not be
                        // removed.
                        if (!deleted) {
                            throw new IOException("Failed to delete " + file);
                        }
                    }
                    return;
                case 1:
                    JobInfoSchedulerService jobInfoSchedulerService = (JobInfoSchedulerService) this.receiver;
                    JobParameters jobParameters = (JobParameters) this.argument;
                    int schedulerValue = JobInfoSchedulerService.a;
                    // Passing false to jobFinished tells the scheduler not to reschedule this job.
                    jobInfoSchedulerService.jobFinished(jobParameters, false);
                    return;
                case 2:
                    SetUpdateSource updateSource = (SetUpdateSource) this.receiver;
                    Set items = (Set) this.argument;
                    // The set is handed to the update stream's onNext as is.
                    updateSource.updates.onNext(items);
                    return;
                case 3:
                    MeterReadingPresenter meterReadingPresenter = (MeterReadingPresenter) this.receiver;
                    ContractContainer contract = (ContractContainer) this.argument;
                    Intrinsics.checkNotNull(meterReadingPresenter, "this$0");
                    Intrinsics.checkNotNull(contract, "$contract");
                    ContractSettingsStore contractSettingsStore = meterReadingPresenter.analytics;
                    ((ContractSettingsStore) contractSettingsStore).setSanityCheckNotification(contract.contractNumber, Boolean.FALSE);
                    return;
                case 4:
                    UnicastObservableQueue unicastObservableQueue = (UnicastObservableQueue) this.receiver;
                    Object obj = this.argument;
                    Intrinsics.checkNotNull(unicastObservableQueue, "this$0");
                    Observer observer = unicastObservableQueue.observer;
                    // When no observer is attached or the queue is not started, the value is
                    // dropped, not queued.
                    if (observer != null && unicastObservableQueue.isStarted) {
                        observer.d(obj);
                    }
                    return;
                default:
                    FaqContactFormFragment faqContactFormFragment = (FaqContactFormFragment) this.receiver;
                    String str = (String) this.argument;
                    faqContactFormFragment.binding.descriptionField.setValue(str, true);
                    // Zero is View.VISIBLE, so the field is shown after its value is set.
                    faqContactFormFragment.binding.descriptionField.setVisibility(0);
                    return;
            }
        } catch (Throwable throwable) {
            // sneakyThrow never returns. The throw keyword only satisfies the compiler that run()
            // ends here.
            throw sneakyThrow(throwable);
        }
    }

    // Lets run() pass on checked exceptions such as IOException unchanged
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown without
        // wrapping, even a checked one.
        throw (T) thrown;
    }
}
