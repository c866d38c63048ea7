/*
 * Turns a failure or an Optional input into a fallback value, with the int given at construction
 * choosing the branch in apply(). Cases 0, 1, 2, 5 and 6 take a Throwable. Cases 0, 2, 5 and 6 log
 * it, and all five return a neutral value: an empty Optional, the unauthenticated startup state,
 * Boolean.FALSE or an empty AttachmentValidity. Cases 3 and 4 unwrap an Optional list, and any
 * other type wraps UserData. An input of the wrong type for the chosen case fails with a
 * ClassCastException.
 */
package app.billing;

import app.mapping.AppStartupInteractor;
import app.meterreading4.FallbackSupplier;
import app.util.throwing.ThrowingFunction;
import customer.model.UserData;
import errors.ErrorHandlerBase;
import items.ItemMapper;
import java.util.Optional;
import app.logging.AppLogger;
import servicerequest.AttachmentValidity;

import java.util.ArrayList;
import java.util.List;

public final class ErrorFallbackMapper implements ThrowingFunction {
    // Selects which mapping apply() performs
    public final int type;

    public ErrorFallbackMapper(int i) {
        this.type = i;
    }

    @Override
    public final Object apply(Object obj) {
        int i = this.type;
        Object falseResult = Boolean.FALSE;
        switch (i) {
            case 0:
                Throwable error = (Throwable) obj;
                AppLogger.INSTANCE.error("Failed to get last billing period", error);
                return Optional.empty();
            case 1:
                Throwable failure = (Throwable) obj;
                int errorCode = ErrorHandlerBase.errorCode;
                return Optional.empty();
            case 2:
                Throwable startupError = (Throwable) obj;
                AppLogger.INSTANCE.error("Failed to start app, falling back to login", startupError);
                return AppStartupInteractor.StartupState.Unauthenticated.INSTANCE;
            case 3:
                // An empty Optional yields a fresh empty ArrayList, so callers never get null
                // here.
                return (List) ((Optional) obj).orElse(new ArrayList());
            case 4:
                // A present value goes through ItemMapper(0). The FallbackSupplier is only asked
                // for a value when the Optional is empty, because orElseGet is lazy.
                return (List) ((Optional) obj).map(new ItemMapper(0)).orElseGet(new FallbackSupplier(2));
            case 5:
                Throwable it = (Throwable) obj;
                AppLogger.INSTANCE.error("Failed to check for brightgrid contract", it, new Object[0]);
                return falseResult;
            case 6:
                Throwable validityError = (Throwable) obj;
                AppLogger.INSTANCE.error("Failed to check attachment validity", validityError);
                return new AttachmentValidity("", 0.0d, false);
            default:
                // A null input gives Optional.empty() rather than failing.
                return Optional.ofNullable((UserData) obj);
        }
    }
}
