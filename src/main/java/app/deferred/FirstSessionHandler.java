package app.deferred;

import kotlin.jvm.internal.Intrinsics;

import com.bravara.zuhauseplus.data.appapi.model.ApiResponse;

import de.zalnolor.incontrol.application.meterreadings.addmeterreading.counterrecords.CounterRecordsFragmentViewModel;

import app.api.ApiResponseConverter;
import app.api.LambdaAdapter;

import app.mapping.AppStartupInteractor;

import app.registration.model.AppApiSession;
import app.registration.model.MekSession;

import app.util.throwing.ThrowingSupplier;

import app.consumption4.DeferredFactory;

import contract.Resolver;

import reactive.MaybeValue;
import reactive.SingleValue;

import kotlin.NoWhenBranchMatchedException;

import functions.UnaryFunction;

import operators.ErrorHandlerBase;
import operators.MappedStream;

import sources.EmptyMaybeValue;

/**
 * Deferred body chosen by variant: 0 fetches unread notifications, 1 derives the startup state
 * from the current session, any other value reads the active contract's counter index.
 */
public final class FirstSessionHandler implements ThrowingSupplier {
    
    public final int variant;
    
    public final Object target;
    
    public FirstSessionHandler(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }
    
    @Override
    public final Object get() {
        switch (this.variant) {
            case 0: {
                NotificationRepositoryImpl repository = (NotificationRepositoryImpl) this.target;
                Intrinsics.checkNotNullParameter(repository, "this$0");
                // While skipRemoteFetch is set, the API is not called and an empty result is
                // returned.
                if (!repository.skipRemoteFetch.get()) {
                    SingleValue response = repository.inControlApi.readUnreadNotifications();
                    ApiResponseConverter converter = new ApiResponseConverter<>(
                            ApiResponse.class);
                    // Throws NullPointerException here if the API returned null, before any
                    // wrapping.
                    response.getClass();
                    MappedStream mapped = new MappedStream<>(response, converter);
                    DeferredFactory factory = new DeferredFactory(
                            (UnaryFunction) new ContainerToDomainMapper(repository));
                    LambdaAdapter lambdaadapter = new LambdaAdapter(factory, 22);
                    return new ErrorHandlerBase<>(mapped, lambdaadapter);
                }
                return EmptyMaybeValue.INSTANCE;
            }
            case 1: {
                AppStartupInteractor interactor = (AppStartupInteractor) this.target;
                Intrinsics.checkNotNullParameter(interactor, "this$0");
                // Order matters. An AppApiSession always observes startup. A MekSession does so
                // only once activated, otherwise it is reported as pending activation. No session
                // means unauthenticated. Any other session type throws.
                android.support.v4.media.b_2 session = interactor.sessions.current();
                if (session instanceof AppApiSession) {
                    return interactor.observeStartup(session);
                }
                if (session instanceof MekSession) {
                    MekSession mekSession = (MekSession) session;
                    if (mekSession.activated) {
                        return interactor.observeStartup(session);
                    }
                    return SingleValue.of(new AppStartupInteractor.StartupState.PendingMekAccountActivation(
                            mekSession));
                }
                if (session == null) {
                    return SingleValue.of(AppStartupInteractor.StartupState.Unauthenticated.instance);
                }
                throw new NoWhenBranchMatchedException();
            }
            default: {
                CounterRecordsFragmentViewModel viewModel = (CounterRecordsFragmentViewModel) this.target;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                viewModel.getActiveContract();
                Resolver resolver = viewModel.getActiveContract().resolver;
                // A missing resolver and a null counterIndex both give an empty result, not an
                // error.
                Integer num = resolver != null ? resolver.counterIndex : null;
                if (num != null) {
                    return MaybeValue.of(num);
                }
                MaybeValue maybe = EmptyMaybeValue.INSTANCE;
                Intrinsics.checkNotNullExpressionValue(maybe, "empty()");
                return maybe;
            }
        }
    }
}
