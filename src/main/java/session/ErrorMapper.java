/*
 * Turns a failure, or an optional user record, into a result object for one of nine callers,
 * chosen by the integer kind stored with the target. For kinds 0 through 7, apply treats its
 * argument as a Throwable and picks a result by the error's type, logging the errors it has no
 * specific mapping for. The default kind instead treats the argument as an Optional of user data
 * and gathers email addresses from it. Anything a branch throws, including the rethrown account
 * deletion error, is caught and rethrown unchanged through sneakyThrow, so checked throwables
 * leave apply undeclared and unwrapped.
 */
package session;

import app.account.usecase.CheckAccountUseCase;
import app.account.usecase.ValidateSecretUseCase;
import app.account.usecase.VerificationDependencies;

import app.api.ApiErrorType;

import com.bravara.zuhauseplus.data.appapi.AppApiException;
import com.bravara.zuhauseplus.model.RepositoryException;
import com.bravara.zuhauseplus.model.account.MekAccountDeletedException;

import contact.EmailAddressCollector;

import customer.model.CommunicationData;
import customer.model.Customer;
import customer.model.UserData;

import dashboard.DashboardCampaignLoader;

import app.costdata.CostDataMapper;

import app.torbevel.CampaignReactionSender;

import j$.time.format.DateTimeFormatter;
import j$.util.Optional;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.CancellationException;

import app.profiling.ProfilingRepositoryImpl;

import app.registration.model.MekSession;

public final class ErrorMapper implements mn.o_2 {
    /**
     * Picks the mapping: 0 to 7 are error mappers, and any other value runs the email collection
     * branch.
     */
    public final int kind;
    /**
     * Owner whose fields or nested types the chosen branch uses; it must match the cast in that
     * branch.
     */
    public final Object target;

    public ErrorMapper(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object apply(Object object) {
        // Catching everything here lets throw error in case 0, whose static type is Throwable,
        // compile in a method that declares no checked exceptions.
        try {
            switch (kind) {
                case 0:
                    {
                        MekSessionManagerImpl owner = (MekSessionManagerImpl) target;
                        Throwable error = (Throwable) object;
                        uo.h_2.f(owner, "this$0");
                        uo.h_2.f(error, "error");
                        // Account deletion is passed on to the caller; every other refresh error
                        // is logged and replaced by the stored session.
                        if (error instanceof MekAccountDeletedException) {
                            throw error;
                        }
                        sp.a_2.a.b("Failed to force refresh mEK session, swallowing exception", error);
                        // The fallback is the locally stored session, and when there is none the
                        // failure becomes an IllegalStateException instead of a null result.
                        MekSession mekSession = owner.readMekState();
                        if (mekSession == null) {
                            throw new IllegalStateException("No mEK session available");
                        }
                        return mekSession;
                    }
                case 1:
                    {
                        ValidateSecretUseCase useCase = (ValidateSecretUseCase) target;
                        Throwable error = (Throwable) object;
                        DateTimeFormatter dateFormatter = ValidateSecretUseCase.dateFormatter;
                        useCase.getClass();
                        ValidateSecretUseCase.ValidateSecretResult validateSecretResult;
                        // An AppApiException is split by its error type:
                        // REGISTRATION_SECRET_INVALID becomes SecretInvalid and any other type
                        // becomes Failed, both carrying the exception's display message.
                        if (error instanceof AppApiException) {
                            AppApiException apiException = (AppApiException) error;
                            validateSecretResult = apiException.errorType == ApiErrorType.REGISTRATION_SECRET_INVALID
                                    ? new ValidateSecretUseCase.ValidateSecretResult.SecretInvalid(apiException.displayMessage)
                                    : new ValidateSecretUseCase.ValidateSecretResult.Failed(apiException.displayMessage);
                        } else if (error instanceof RepositoryException) {
                            validateSecretResult = new ValidateSecretUseCase.ValidateSecretResult.Failed(((RepositoryException) error).displayMessage);
                        } else if (error instanceof IOException) {
                            // An IOException maps to the shared NetworkError instance, which
                            // carries no message.
                            validateSecretResult = ValidateSecretUseCase.ValidateSecretResult.NetworkError.INSTANCE;
                        } else {
                            // Only errors that match none of the types above are logged, and they
                            // become Failed with a null message.
                            sp.a_2.a.d("Failed to check registration secret", error);
                            validateSecretResult = new ValidateSecretUseCase.ValidateSecretResult.Failed(null);
                        }
                        return validateSecretResult;
                    }
                case 2:
                    {
                        CheckAccountUseCase useCase = (CheckAccountUseCase) target;
                        Throwable error = (Throwable) object;
                        useCase.getClass();
                        CheckAccountUseCase.CheckAccountResult checkAccountResult;
                        // A cancellation counts as Unverified and an IOException as Expired, and
                        // neither is logged; only other errors are logged and become Failed.
                        if (error instanceof CancellationException) {
                            checkAccountResult = CheckAccountUseCase.CheckAccountResult.Unverified.INSTANCE;
                        } else if (error instanceof IOException) {
                            checkAccountResult = CheckAccountUseCase.CheckAccountResult.Expired.INSTANCE;
                        } else {
                            sp.a_2.a.d("Failed to login via mEK", error);
                            checkAccountResult = CheckAccountUseCase.CheckAccountResult.Failed.INSTANCE;
                        }
                        return checkAccountResult;
                    }
                case 3:
                    {
                        VerificationDependencies verificationDependencies = (VerificationDependencies) target;
                        Throwable error = (Throwable) object;
                        verificationDependencies.getClass();
                        VerificationDependencies.VerificationState verificationState;
                        // A RepositoryException keeps its display message in the error state,
                        // while an IOException returns to the idle state instead of showing an
                        // error.
                        if (error instanceof RepositoryException) {
                            verificationState = new VerificationDependencies.VerificationState.VerificationError(((RepositoryException) error).displayMessage);
                        } else if (error instanceof IOException) {
                            verificationState = VerificationDependencies.VerificationState.VerificationIdle.INSTANCE;
                        } else {
                            sp.a_2.a.d("Failed to request registration verification", error);
                            verificationState = new VerificationDependencies.VerificationState.VerificationError(null);
                        }
                        return verificationState;
                    }
                case 4:
                    {
                        DashboardCampaignLoader campaignLoader = (DashboardCampaignLoader) target;
                        Throwable error = (Throwable) object;
                        campaignLoader.getClass();
                        DashboardCampaignLoader.CampaignState campaignState;
                        // An IOException becomes NoConnection, and every other error becomes
                        // Failed, with a display message only when the error is a
                        // RepositoryException.
                        if (error instanceof RepositoryException) {
                            campaignState = new DashboardCampaignLoader.CampaignState.Failed(((RepositoryException) error).displayMessage);
                        } else if (error instanceof IOException) {
                            campaignState = DashboardCampaignLoader.CampaignState.NoConnection.INSTANCE;
                        } else {
                            sp.a_2.a.d("Failed to get dashboard campaign", error);
                            campaignState = new DashboardCampaignLoader.CampaignState.Failed(null);
                        }
                        return campaignState;
                    }
                case 5:
                    {
                        CampaignReactionSender reactionSender = (CampaignReactionSender) target;
                        Throwable error = (Throwable) object;
                        reactionSender.getClass();
                        CampaignReactionSender.ReactionResult reactionResult;
                        // An IOException yields the idle reaction result, so a network failure
                        // produces no error result here.
                        if (error instanceof RepositoryException) {
                            reactionResult = new CampaignReactionSender.ReactionResult.ReactionUnknownError(((RepositoryException) error).displayMessage);
                        } else if (error instanceof IOException) {
                            reactionResult = CampaignReactionSender.ReactionResult.ReactionIdle.INSTANCE;
                        } else {
                            sp.a_2.a.d("Failed register for gas bonus", error);
                            reactionResult = new CampaignReactionSender.ReactionResult.ReactionUnknownError(null);
                        }
                        return reactionResult;
                    }
                case 6:
                    {
                        CostDataMapper costDataMapper = (CostDataMapper) target;
                        Throwable error = (Throwable) object;
                        costDataMapper.getClass();
                        CostDataMapper.State state;
                        // Same pattern as the cases above: a RepositoryException gives an Error
                        // carrying its message, an IOException gives Idle, and anything else is
                        // logged and gives an Error with a null message.
                        if (error instanceof RepositoryException) {
                            state = new CostDataMapper.State.Error(((RepositoryException) error).displayMessage);
                        } else if (error instanceof IOException) {
                            state = CostDataMapper.State.Idle.INSTANCE;
                        } else {
                            sp.a_2.a.d("Failed to get demo cost consumption data", error);
                            state = new CostDataMapper.State.Error(null);
                        }
                        return state;
                    }
                case 7:
                    {
                        ProfilingRepositoryImpl profilingRepository = (ProfilingRepositoryImpl) target;
                        Throwable error = (Throwable) object;
                        uo.h_2.f(profilingRepository, "this$0");
                        // Every error is logged and replaced by the profiling state stored in
                        // preferences, so the original error is not passed on.
                        sp.a_2.a.d("Failed to get profiling state", error);
                        return profilingRepository.preferences.getStoredProfilingState();
                    }
                default:
                    {
                        EmailAddressCollector collector = (EmailAddressCollector) target;
                        Optional optional = (Optional) object;
                        collector.getClass();
                        // Filled first with the correspondence addresses of active contracts, then
                        // with the customer's own address; an empty Optional yields an empty list.
                        q0.d_2 emailAddresses = new q0.d_2<>();
                        if (optional.isPresent()) {
                            UserData userData = (UserData) optional.get();
                            emailAddresses.addAll(userData.activeContractCorrespondenceEmailAddresses);
                            Customer customer = userData.customerValue;
                            if (customer != null) {
                                CommunicationData communicationData = customer.communicationData;
                                if (communicationData != null) {
                                    String emailAddress = communicationData.emailAddress;
                                    // The customer's address is added only when the customer, its
                                    // communication data and the address are all present and the
                                    // address is non-empty.
                                    if (emailAddress != null && !emailAddress.isEmpty()) {
                                        emailAddresses.add(emailAddress);
                                    }
                                }
                            }
                        }
                        // Copies the collected addresses into a new ArrayList in the collection's
                        // iteration order.
                        return new ArrayList<>(emailAddresses);
                    }
            }
        } catch (Throwable thrown) {
            // Rethrows the caught throwable itself, unwrapped; the RuntimeException return type
            // only lets the call be written as a throw statement.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown as is, and T is
        // inferred as RuntimeException at the call site, so no throws clause is needed.
        throw (T) thrown;
    }
}
