/*
 * Turns a Throwable into a result object of one use case, so a failure ends as an ordinary value.
 * The kind set at construction picks the target: 0 password login, 1 account state, 2 opening an
 * invoice, 3 the WelvaVio check, 4 the prognosis flow, any other value the salutation. Each branch
 * tests the error's type in a fixed order, keeping displayMessage from repository or API
 * exceptions and mapping I/O errors to a fixed state. Errors matching no case are logged before a
 * fallback is returned; the salutation branch logs every error, as a warning.
 */
package app.account.usecase;

import app.api.ApiErrorType;
import app.torbevel.WelvaVioInteractor;
import app.login3.SalutationLoader;
import app.prognosis.PrognosisCalculator;
import app.util.throwing.ThrowingFunction;
import billing.installment.InvoiceOpenUseCase;
import com.bravara.zuhauseplus.data.appapi.AppApiException;
import com.bravara.zuhauseplus.model.RepositoryException;
import app.logging.AppLogger;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.CancellationException;

/** Maps a failure to the result type of the use case selected by kind. */
public final class ErrorMapper implements ThrowingFunction {
    public final Object owner;
    /**
     * Picks the branch in apply; values outside 0 to 4 all reach the salutation branch.
     */
    public final int kind;

    @Override
    public final Object apply(Object value) {
        int i = this.kind;
        if (i == 0) {
            Throwable error = (Throwable) value;
            PasswordLoginUseCase.PasswordLoginResult result = null;
            // AppApiException is tested first; its errorCode separates wrong credentials from
            // other API failures, and both results keep the exception's displayMessage.
            if (error instanceof AppApiException) {
                AppApiException appApiException = (AppApiException) error;
                PasswordLoginUseCase.PasswordLoginResult apiResult = null;
                if (appApiException.errorCode == ApiErrorType.LOGIN_WRONG_CREDENTIALS) {
                    apiResult = new PasswordLoginUseCase.PasswordLoginResult.WrongCredentials(appApiException.displayMessage);
                } else {
                    apiResult = new PasswordLoginUseCase.PasswordLoginResult.Failed(appApiException.displayMessage);
                }
                result = apiResult;
            } else if (error instanceof RepositoryException) {
                result = new PasswordLoginUseCase.PasswordLoginResult.Failed(((RepositoryException) error).displayMessage);
            } else if (error instanceof IOException) {
                // An IOException reaching this test maps to the Locked singleton without logging.
                result = PasswordLoginUseCase.PasswordLoginResult.Locked.INSTANCE;
            } else {
                // Unmatched errors are logged and become Failed with a null message.
                AppLogger.INSTANCE.error("Failed to login via app API", error);
                result = new PasswordLoginUseCase.PasswordLoginResult.Failed(null);
            }
            return result;
        } else if (i != 1) {
            // Kind 1 is handled in the final else below, so this switch sees kinds 2 and up.
            switch (i) {
                case 2:
                    Throwable invoiceError = (Throwable) value;
                    InvoiceOpenUseCase.OpenResult invoiceResult = null;
                    if (invoiceError instanceof RepositoryException) {
                        invoiceResult = new InvoiceOpenUseCase.OpenResult.UnknownError(((RepositoryException) invoiceError).displayMessage);
                    } else if (invoiceError instanceof UnknownHostException || invoiceError instanceof ConnectException || invoiceError instanceof SocketTimeoutException) {
                        // Only these three network exceptions give Unavailable; any other
                        // IOException falls to the logged UnknownError.
                        invoiceResult = InvoiceOpenUseCase.OpenResult.Unavailable.INSTANCE;
                    } else {
                        AppLogger.INSTANCE.error("Failed to download and open invoice PDF", invoiceError);
                        invoiceResult = new InvoiceOpenUseCase.OpenResult.UnknownError(null);
                    }
                    return invoiceResult;
                case 3:
                    Throwable welvaVioError = (Throwable) value;
                    WelvaVioInteractor.WelvaVioResult welvaVioResult = null;
                    if (welvaVioError instanceof RepositoryException) {
                        welvaVioResult = new WelvaVioInteractor.WelvaVioResult.UnknownError(((RepositoryException) welvaVioError).displayMessage);
                    } else if (welvaVioError instanceof IOException) {
                        // Any IOException here yields WelvaVioLoading instead of an error result.
                        welvaVioResult = WelvaVioInteractor.WelvaVioResult.WelvaVioLoading.INSTANCE;
                    } else {
                        AppLogger.INSTANCE.error("Failed to check gas bonus eligibility", welvaVioError);
                        welvaVioResult = new WelvaVioInteractor.WelvaVioResult.UnknownError(null);
                    }
                    return welvaVioResult;
                case 4:
                    Throwable prognosisError = (Throwable) value;
                    PrognosisCalculator.PrognosisResult prognosisResult = null;
                    // The repository test is negated, but the split matches the other kinds:
                    // repository errors keep their message, I/O maps to Closed, the rest is
                    // logged.
                    if (!(prognosisError instanceof RepositoryException)) {
                        if (prognosisError instanceof IOException) {
                            prognosisResult = PrognosisCalculator.PrognosisResult.Closed.INSTANCE;
                        } else {
                            AppLogger.INSTANCE.error("Failed to prepare prognosis flow", prognosisError);
                            prognosisResult = new PrognosisCalculator.PrognosisResult.UnknownError(null);
                        }
                    } else {
                        prognosisResult = new PrognosisCalculator.PrognosisResult.UnknownError(((RepositoryException) prognosisError).displayMessage);
                    }
                    return prognosisResult;
                // Reached for any kind not 0 to 4; every error is logged as a warning and the
                // initial salutation state is returned.
                default:
                    Throwable salutationError = (Throwable) value;
                    AppLogger.INSTANCE.warning("Failed to get user salutation", salutationError);
                    return SalutationLoader.SalutationState.SalutationInitial.INSTANCE;
            }
        } else {
            Throwable accountError = (Throwable) value;
            ObserveAccountStateUseCase.AccountStateResult accountResult = null;
            // CancellationException is checked before IOException and maps to Authenticated;
            // IOException maps to Unknown; anything else is logged and maps to Loading.
            if (accountError instanceof CancellationException) {
                accountResult = ObserveAccountStateUseCase.AccountStateResult.Authenticated.INSTANCE;
            } else if (accountError instanceof IOException) {
                accountResult = ObserveAccountStateUseCase.AccountStateResult.Unknown.INSTANCE;
            } else {
                AppLogger.INSTANCE.error("Registration failed", accountError);
                accountResult = ObserveAccountStateUseCase.AccountStateResult.Loading.INSTANCE;
            }
            return accountResult;
        }
    }

    public ErrorMapper(Object obj, int i) {
        this.owner = obj;
        this.kind = i;
    }
}
