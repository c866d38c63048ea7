/*
 * Casts its single captured target by variant and builds an Rx result from it. In the notification
 * branch, the repository's unread-notification Single is mapped through an ApiResponseConverter,
 * and each converted container is then flat-mapped to a Maybe by DeferredFactory wrapping
 * ContainerToDomainMapper. The startup branch reads the auth repository's current state and either
 * delegates to observeStartup or returns a fixed StartupState.
 */
package app.deferred;

import kotlin.jvm.internal.Intrinsics;

import com.bravara.zuhauseplus.data.appapi.model.ApiResponse;

import de.zalnolor.incontrol.application.meterreadings.addmeterreading.counterrecords.CounterRecordsFragmentViewModel;

import app.api.ApiResponseConverter;

import app.mapping.AppStartupInteractor;

import app.registration.model.AppApiSession;
import app.registration.model.MekSession;

import app.util.throwing.ThrowingSupplier;

import app.consumption4.DeferredFactory;

import app.meter.Meter;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.MaybeSource;
import io.reactivex.rxjava3.core.Single;

import kotlin.NoWhenBranchMatchedException;

import io.reactivex.rxjava3.internal.operators.single.SingleFlatMapMaybe;
import io.reactivex.rxjava3.internal.operators.single.SingleMap;

import io.reactivex.rxjava3.internal.operators.maybe.MaybeEmpty;

/**
 * Deferred body chosen by variant: 0 fetches unread notifications, 1 derives the startup state
 * from the current session, any other value reads the integer digit count of the active
 * contract's meter.
 */
public final class FirstSessionHandler implements ThrowingSupplier {
    
    /**
     * Chooses the branch in get() and the type that target is cast to; a mismatch fails with
     * ClassCastException.
     */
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
                // While cacheLoaded is set, the API is not called and an empty result is
                // returned.
                if (!repository.getCacheLoaded().get()) {
                    Single response = repository.getInControlRepository().readUnreadNotifications();
                    ApiResponseConverter converter = new ApiResponseConverter<>(
                            ApiResponse.class);
                    // getClass() is called only so that a null Single from the repository fails at
                    // once with NullPointerException.
                    response.getClass();
                    SingleMap mapped = new SingleMap<>(response, converter);
                    DeferredFactory factory = new DeferredFactory(
                            new ContainerToDomainMapper(repository));
                    // Each mapped container becomes a MaybeSource through the factory, so an empty
                    // Maybe from it yields no notifications rather than an error.
                    return new SingleFlatMapMaybe<>(mapped, container -> (MaybeSource) factory.invoke(container));
                }
                return MaybeEmpty.INSTANCE;
            }
            case 1: {
                AppStartupInteractor interactor = (AppStartupInteractor) this.target;
                Intrinsics.checkNotNullParameter(interactor, "this$0");
                // AppApiSession always observes startup, a MekSession does so only once its
                // account is activated and otherwise reports PendingMekAccountActivation, and a
                // null session gives Unauthenticated.
                android.support.v4.media.b_2 session = interactor.getAuthRepository().currentState();
                if (session instanceof AppApiSession) {
                    return interactor.observeStartup(session);
                }
                if (session instanceof MekSession) {
                    MekSession mekSession = (MekSession) session;
                    if (mekSession.getAccountActivated()) {
                        return interactor.observeStartup(session);
                    }
                    return Single.just(new AppStartupInteractor.StartupState.PendingMekAccountActivation(
                            mekSession));
                }
                if (session == null) {
                    return Single.just(AppStartupInteractor.StartupState.Unauthenticated.INSTANCE);
                }
                // Any other non-null session type ends in NoWhenBranchMatchedException instead of
                // a default state.
                throw new NoWhenBranchMatchedException();
            }
            default: {
                CounterRecordsFragmentViewModel viewModel = (CounterRecordsFragmentViewModel) this.target;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                viewModel.getActiveContract();
                // With a meter whose integer digit count is 6, the result is Maybe.just(6).
                Meter meter = viewModel.getActiveContract().getMeterValue();
                // A missing meter and a null integer digit count both give an empty result, not
                // an error.
                Integer num = meter != null ? meter.getDigitCountHt() : null;
                if (num != null) {
                    return Maybe.just(num);
                }
                Maybe maybe = MaybeEmpty.INSTANCE;
                Intrinsics.checkNotNullExpressionValue(maybe, "empty()");
                return maybe;
            }
        }
    }
}
