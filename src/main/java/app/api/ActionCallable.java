package app.api;

import de.zalnolor.incontrol.application.meterreadings.addmeterreading.counterrecords.CounterRecordsFragmentViewModel;
import app.core.result.Empty;
import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.Callable;

/**
 * Type 0 clears the client's response cache (RetrofitApiClient.createFlow) and returns Empty.INSTANCE. Any other value calls
 * getActiveContract on the view model and returns null.
 */
public final class ActionCallable implements Callable {
    public final int type;
    public final Object target;

    public ActionCallable(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final Object call() {
        switch (type) {
            case 0:
                {
                RetrofitApiClient client = (RetrofitApiClient) this.target;
                Intrinsics.checkNotNullParameter(client, "this$0");
                // Clearing the cache gives no value, so Empty.INSTANCE gives the caller a non-null
                // result in its place.
                client.getCachedResponseDao().clear();
                return Empty.INSTANCE;
                }
            default:
                {
                CounterRecordsFragmentViewModel viewModel = (CounterRecordsFragmentViewModel) this.target;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                // Any return value is dropped. This branch always yields null.
                viewModel.getActiveContract();
                return null;
                }
        }
    }
}
