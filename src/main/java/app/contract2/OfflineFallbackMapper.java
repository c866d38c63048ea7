/*
 * Selects by kind one of four mappings in apply. Three of them log an error and turn it into a
 * fallback: an empty Optional, or a notification request body with all five fields null. The
 * default decides from optional user data whether the user has any statuses or contracts,
 * returning a Boolean.
 */
package app.contract2;

import androidx.room.rxjava3.EmptyResultSetException;

import java.util.Optional;

import java.util.Iterator;

import app.contract3.ContractContainer;
import app.util.throwing.ThrowingFunction;
import customer.model.UserData;
import app.logging.AppLogger;
import kotlin.jvm.internal.Intrinsics;
import notification.AssignedNotificationRequestBody;

public final class OfflineFallbackMapper implements ThrowingFunction {

    public final int kind;

    public OfflineFallbackMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object object) {
        Object result;
        switch (kind) {
            case 0:
                Throwable error = (Throwable) object;
                AppLogger.logger.logFailure("Failed to get contract offline", error);
                result = Optional.empty();
                break;

            case 1:
                Throwable e = (Throwable) object;
                // An empty result set means no readings are stored. It is not logged but still
                // maps to an empty Optional.
                if (!(e instanceof EmptyResultSetException)) {
                    AppLogger.logger.logFailure("Failed to get offline meter readings", e);
                }
                result = Optional.empty();
                break;

            case 2:
                Throwable requestError = (Throwable) object;
                // The Kotlin null check throws if the error is null, so a null error is never
                // logged.
                Intrinsics.checkNotNullParameter(requestError, "error");
                AppLogger.logger.logNotice("Failed to collect data for assigned notification request", requestError);
                // The five nulls give an empty body, so the request can still be built after the
                // data collection failed.
                result = new AssignedNotificationRequestBody(null, null, null, null, null);
                break;

            // Returns false for an empty Optional and true when the user has any statuses.
            // Otherwise it returns true only if the contracts list has at least one element. Any
            // kind other than 0 to 2 reaches this branch.
            default:
                Optional optional = (Optional) object;
                if (!optional.isPresent()) {
                    result = Boolean.FALSE;
                } else if (!((UserData) optional.get()).getDalmeZoStatuses().isEmpty()) {
                    result = Boolean.TRUE;
                } else {
                    boolean hasContract = false;
                    Iterator iterator = ((UserData) optional.get()).getContracts().iterator();
                    if (iterator.hasNext()) {
                        ((ContractContainer) iterator.next()).getClass();
                        hasContract = true;
                    }
                    result = hasContract ? Boolean.TRUE : Boolean.FALSE;
                }
        }
        return result;
    }
}
