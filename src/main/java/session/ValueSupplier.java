/*
 * Supplies a value or stream for one of six owners chosen by kind, with each branch casting target
 * to its owner type. Kind 0 yields the access token for the current login, kind 1 reads and maps
 * unread notifications, and kind 2 decides whether an activation email may be resent. Kind 3
 * fetches the profiling state with both session ids, kind 4 wraps an ApiEvent, and any other kind
 * invokes the target function and returns its result.
 */
package session;

import account.ResendActivationEmailUseCase;
import app.account.usecase.ResendResultMapper;

import adapters.FunctionAdapter;

import app.auth.DetailedAppApiSession;
import app.auth.SessionStore;

import com.bravara.zuhauseplus.data.appapi.event.ApiEvent;

import converters.ConverterAdapter;

import de.zalnolor.incontrol.data.LoadAllDataService;

import j$.time.Instant;

import kn.a0_2;
import kn.w_2;

import kotlin.NoWhenBranchMatchedException;

import mappers.MapperAdapter;

import app.util.throwing.q_2;

import app.mapping.ContainerToRemoteNotificationsMapper;
import app.mapping.RemoteNotificationsActions;
import app.mapping.UnreadNotificationsErrorHandler;

import app.profiling.ProfilingRepositoryImpl;

import app.registration.model.AppApiSession;
import app.registration.model.MekSession;
import app.registration.model.SessionTimeouts;

import app.settings.AppSettingsStore;

import xn.p_2;
import xn.s_2;

public final class ValueSupplier implements q_2 {
    public final int kind;
    public final Object target;

    public ValueSupplier(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                {
                    MekSessionManagerImpl owner = (MekSessionManagerImpl) target;
                    uo.h_2.f(owner, "this$0");
                    android.support.v4.media.b_2 currentState = owner.currentState();
                    kn.j_2 stream;
                    // An app API session returns its stored access token directly; a missing
                    // stored session throws here, while ProviderSupplier's kind 0 does not throw
                    // in the same case.
                    if (currentState instanceof AppApiSession) {
                        SessionStore sessionStore = owner.appApiAuthHandler.sessionStore;
                        DetailedAppApiSession session = (DetailedAppApiSession) sessionStore.sessionDelegate.getValue(sessionStore, SessionStore.delegatedProperties[0]);
                        if (session == null) {
                            String str = "Required value was null.".toString();
                            throw new IllegalStateException(str);
                        }
                        stream = kn.j_2.c(session.accessToken);
                    } else if (currentState instanceof MekSession) {
                        // Passes false for the mEK session and selects the access token from the
                        // session it yields.
                        p_2 sessionStream = owner.mekAuthHandler.getSession(false);
                        AuthTokenSelector selector = AuthTokenSelector.INSTANCE;
                        FunctionAdapter adapter = new FunctionAdapter(selector, 6);
                        stream = new xn.m_2<>(sessionStream, adapter);
                    } else {
                        // A null state returns un.g_2.a instead of failing, and any other unknown
                        // state throws.
                        if (currentState != null) {
                            throw new NoWhenBranchMatchedException();
                        }
                        stream = un.g_2.a;
                    }
                    return stream;
                }
            case 1:
                {
                    UnreadNotificationsErrorHandler owner2 = (UnreadNotificationsErrorHandler) target;
                    uo.h_2.f(owner2, "this$0");
                    un.d_2 notifications = owner2.remoteNotificationRepository.readUnreadNotifications();
                    ContainerToRemoteNotificationsMapper mapper = ContainerToRemoteNotificationsMapper.INSTANCE;
                    FunctionAdapter adapter = new FunctionAdapter(mapper, 29);
                    notifications.getClass();
                    // The unread notifications are mapped to remote notifications first, then
                    // passed through the actions adapter; each wrapper takes the previous one as
                    // its source.
                    un.o_2 mapped = new un.o_2<>(notifications, adapter);
                    RemoteNotificationsActions actions = RemoteNotificationsActions.INSTANCE;
                    ConverterAdapter converterAdapter = new ConverterAdapter(actions, 26);
                    return new un.q_2<>(mapped, converterAdapter);
                }
            case 2:
                {
                    ResendActivationEmailUseCase owner3 = (ResendActivationEmailUseCase) target;
                    uo.h_2.f(owner3, "this$0");
                    // A stored mEK session is required before any timing check, so a missing
                    // session throws even when resending would be blocked anyway.
                    MekSession mekSession = owner3.authRepository.readMekState();
                    if (mekSession == null) {
                        String str2 = "No mEK session available".toString();
                        throw new IllegalStateException(str2);
                    }
                    // The current time comes from the owner's clock, so both comparisons below use
                    // that clock's time.
                    Instant now = Instant.now(owner3.clock);
                    AppSettingsStore deviceStorage = (AppSettingsStore) owner3.deviceStorage;
                    // A stored block-until time in epoch milliseconds wins: while now is before
                    // it, the result is ResendingBlockedLong with that time and no other check
                    // runs.
                    Number number = AppSettingsStore.mekActivationEmailResendingBlockedUntilMillisKey.read(deviceStorage.store, "de.zalnolor.incontrol.device");
                    Instant lastResentAt = null;
                    Instant blockedUntil;
                    if (number != null) {
                        blockedUntil = Instant.ofEpochMilli(number.longValue());
                    } else {
                        blockedUntil = null;
                    }
                    w_2 result;
                    if (blockedUntil != null && now.compareTo(blockedUntil) < 0) {
                        result = w_2.e(new ResendActivationEmailUseCase.ResendState.ResendingBlockedLong(blockedUntil));
                    } else {
                        AppSettingsStore deviceStorage2 = (AppSettingsStore) owner3.deviceStorage;
                        // Otherwise the last resend time sets a short block until last resend plus
                        // SessionTimeouts.sessionTimeout; if that timeout were 60 seconds and the
                        // last resend was 20 seconds ago, the result would be
                        // ResendingBlockedShort at 40 seconds from now.
                        Number number2 = AppSettingsStore.entryActivationEmailLastResentMillisKey.read(deviceStorage2.store, "de.zalnolor.incontrol.device");
                        if (number2 != null) {
                            lastResentAt = Instant.ofEpochMilli(number2.longValue());
                        }
                        if (lastResentAt != null) {
                            Instant nextPossibleAt = lastResentAt.plus(SessionTimeouts.sessionTimeout);
                            if (now.compareTo(nextPossibleAt) < 0) {
                                uo.h_2.e(nextPossibleAt, "nextPossibleAt");
                                // This branch returns directly instead of assigning result.
                                return w_2.e(new ResendActivationEmailUseCase.ResendState.ResendingBlockedShort(nextPossibleAt));
                            }
                        }
                        // The resend request is sent for the session's username only when neither
                        // block applies, and its reply is mapped by ResendResultMapper.
                        s_2 stream = owner3.accountsRepository.resendActivationEmail(mekSession.username);
                        ResendResultMapper resendResultMapper = new ResendResultMapper(owner3);
                        MapperAdapter adapter = new MapperAdapter(resendResultMapper, 29);
                        stream.getClass();
                        result = new p_2<>(stream, adapter);
                    }
                    return result;
                }
            case 3:
                {
                    ProfilingRepositoryImpl owner4 = (ProfilingRepositoryImpl) target;
                    uo.h_2.f(owner4, "this$0");
                    // Both session ids are read again on each get and passed together to the
                    // profiling API.
                    String appSessionId = owner4.analytics.getAppSessionId();
                    String devicePlatformSessionId = owner4.analytics.getDevicePlatformSessionId();
                    return owner4.api.fetchProfilingState(appSessionId, devicePlatformSessionId);
                }
            case 4:
                {
                    ApiEvent error = (ApiEvent) target;
                    int zero = LoadAllDataService.ZERO;
                    uo.h_2.f(error, "$error");
                    // The ApiEvent is passed on as given, without any lookup.
                    return kn.j_2.c(error);
                }
            default:
                {
                    to.a_2 function = (to.a_2) target;
                    uo.h_2.f(function, "$tmp0");
                    // Invokes the target function on every get and casts its result to a0_2.
                    return (a0_2) function.invoke();
                }
        }
    }
}
