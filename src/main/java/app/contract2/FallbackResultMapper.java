/*
 * One function class whose kind, chosen at construction, selects the mapping that apply performs.
 * Most kinds take an error, log it and return a fallback: an empty Optional, empty permission
 * information, false or a new empty list. Kinds 4, 5 and 7 transform a value instead. The input is
 * cast without checks, so a caller must pass the type that its kind expects.
 */
package app.contract2;

import androidx.room.rxjava3.EmptyResultSetException;

import j$.util.Optional;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

import app.consumption4.SingleValueHelper;
import app.permissions.PermissionInformation;
import app.util.throwing.ThrowingFunction;
import dataaccess.ValueMapper;
import defaults.Defaults;
import app.logging.AppLogger;

public final class FallbackResultMapper implements ThrowingFunction {

    public final int kind;

    public FallbackResultMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object object) {
        Object result;
        switch (kind) {
            case 0:
                Throwable error = (Throwable) object;
                AppLogger.logger.logFailure("Failed to get contracts offline", error);
                result = Optional.empty();
                break;

            case 1:
                Throwable e = (Throwable) object;
                // Empty-result and no-such-element errors are the normal no-data case. They still
                // yield an empty Optional but are not logged.
                if (!(e instanceof EmptyResultSetException) && !(e instanceof NoSuchElementException)) {
                    AppLogger.logger.logFailure("Failed to get states", e);
                }
                result = Optional.empty();
                break;

            case 2:
                Throwable permissionError = (Throwable) object;
                AppLogger.logger.logFailure("Failed to get permission information", permissionError);
                result = new PermissionInformation(Defaults.EMPTY);
                break;

            case 3:
                Throwable throwable = (Throwable) object;
                // Logged through logIssue rather than logFailure, unlike the other error kinds.
                AppLogger.logger.logIssue("Failed to get bad payer state", throwable);
                result = Boolean.FALSE;
                break;

            case 4:
                // Only a present value is mapped, and an empty Optional stays empty.
                result = ((Optional) object).map(new ValueMapper(0));
                break;

            case 5:
                // Passes the list through unchanged. The cast fails with ClassCastException if the
                // input is not a List.
                result = (List) object;
                break;

            case 6:
                Throwable dalmeZoError = (Throwable) object;
                Object[] args = new Object[0];
                AppLogger.logger.logFailureWithArgs("Failed to get welcome monitor states", dalmeZoError, args);
                result = new ArrayList();
                break;

            case 7:
                // The list is handed to SingleValueHelper, and its result is returned as is.
                result = SingleValueHelper.findSingleValue((List) object);
                break;

            // Every kind outside 0 to 7, not only 8, lands here and treats the input as a
            // user-data error.
            default:
                Throwable userDataError = (Throwable) object;
                Object[] userDataArgs = new Object[0];
                AppLogger.logger.logFailureWithArgs("Failed to get user data", userDataError, userDataArgs);
                result = Optional.empty();
        }
        return result;
    }
}
