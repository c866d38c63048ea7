package app.api;

import de.zalnolor.incontrol.application.meterreadings.addmeterreading.counterrecords.CounterRecordsFragmentViewModel;
import app.core.result.Empty;
import kotlinreflect.Preconditions;

import java.util.concurrent.Callable;

/**
 * Type 0 runs the callback's action and returns Empty.INSTANCE. Any other value calls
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
                ResponseCallback callback = (ResponseCallback) this.target;
                Preconditions.checkNotNullParameter(callback, "this$0");
                // The action gives no value, so Empty.INSTANCE gives the caller a non-null result
                // in its place.
                callback.action.execute();
                return Empty.INSTANCE;
                }
            default:
                {
                CounterRecordsFragmentViewModel viewModel = (CounterRecordsFragmentViewModel) this.target;
                Preconditions.checkNotNullParameter(viewModel, "this$0");
                // Any return value is dropped. This branch always yields null.
                viewModel.getActiveContract();
                return null;
                }
        }
    }
}
