/*
 * Adapts one target object to many callback interfaces at once. The constructor stores the target
 * and an int type; apply and execute switch on type to decide how to cast target and what to do,
 * while the other methods cast target to one fixed class and forward the call. apply turns a
 * Throwable into a result or UI state for one of nine use cases or view models, and c hands
 * keyboard-supplied content to a view as a ClipData. A type or target that does not match the
 * method being called fails with a ClassCastException.
 */
package app.mapping;

import android.content.ClipData;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputContentInfo;

import androidx.lifecycle.w_2;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.account.usecase.LoadSecretTypeUseCase;
import app.account.usecase.ResendEmailDependencies;
import app.account.usecase.SignInUseCase;
import app.account.usecase.SignOutUseCase;
import app.adjust.AdjustInitializer;
import app.api.ApiErrorType;
import app.contract.usecase.LoadDnbContractsUseCase;
import app.login3.SalutationViewModel;
import app.meterreading3.UiEventHandler;
import app.usecase.AirshipStatusUseCase;

import billing.installment.PrepareInstallmentChangeUseCase;

import com.adjust.sdk.OnDeviceIdsRead;
import com.bravara.zuhauseplus.data.appapi.AppApiException;
import com.bravara.zuhauseplus.model.RepositoryException;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.crashlytics.AnalyticsDeferredProxy;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbSource;
import com.google.firebase.crashlytics.internal.common.Utils;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.urbanairship.messagecenter.MessageItemView;
import com.urbanairship.messagecenter.MessageListFragment;

import de.zalnolor.incontrol.application.login.ExtendedTextInputLayout;

import java.io.IOException;
import java.util.concurrent.CancellationException;

import app.views.a0_2;

public final class CallbackAdapter implements mn.o_2, s1.d_2, OnDeviceIdsRead, mn.b_2, ba.a_2.a_3,
        BreadcrumbSource, Deferred.DeferredHandler, Continuation, q1.k_2, com.urbanairship.messagecenter.b_2.a_2,
        le.z_2, w_2, ExtendedTextInputLayout.Listener {
    // Selects which of the implemented callbacks this instance serves.
    public final int type;
    /**
     * Cast on every call to the class the called method or type expects; its class is never
     * checked beforehand.
     */
    public final Object target;

    /**
     * Nothing ties type to target here; the caller must pair them so that apply or execute casts
     * target to its real class.
     */
    public CallbackAdapter(Object obj, int type) {
        this.type = type;
        this.target = obj;
    }

    /**
     * Runs the click listener stored on the target MessageItemView, passing the view itself, and
     * returns true whether or not a listener is set.
     */
    @Override
    public final boolean a(View view) {
        MessageItemView messageItemView = (MessageItemView) this.target;
        View.OnClickListener onClickListener = messageItemView.h;
        if (onClickListener != null) {
            onClickListener.onClick(messageItemView);
        }
        return true;
    }

    /**
     * Forwards both arguments to the target's d method after passing the target and "$tmp0" to
     * uo.h_2.f.
     */
    @Override
    public final void accept(Object obj, Object obj2) {
        to.p_2 function2 = (to.p_2) this.target;
        uo.h_2.f(function2, "$tmp0");
        function2.d(obj, obj2);
    }

    /**
     * Each case casts target to one use case or view model and maps the Throwable in obj to a
     * result for it. Most cases share one pattern: a RepositoryException keeps its displayMessage
     * in a failure result, an IOException yields a non-error state, and any other error goes to
     * sp.a_2.a.d with a message and yields a failure with a null message. The getClass() calls
     * only throw if target is null.
     */
    @Override
    public final Object apply(Object obj) {
        switch (this.type) {
            case 0:
                NotificationsViewModel notificationsViewModel = (NotificationsViewModel) this.target;
                Throwable notificationsError = (Throwable) obj;
                notificationsViewModel.getClass();
                if (!(notificationsError instanceof RepositoryException)) {
                    if (notificationsError instanceof IOException) {
                        return NotificationsViewModel.NotificationsUiState.Idle.INSTANCE;
                    }
                    sp.a_2.a.d("Failed to get all notifications", notificationsError);
                    return new NotificationsViewModel.NotificationsUiState.UnknownError(null);
                }
                return new NotificationsViewModel.NotificationsUiState.UnknownError(
                        ((RepositoryException) notificationsError).displayMessage);
            // AppApiException is tested before RepositoryException, so an error of both types
            // takes the AppApiException branches: REGISTRATION_VERIFICATION_INVALID gives
            // InvalidCode, any other error type gives Failed, both keeping displayMessage. An
            // IOException gives Pending.
            case 1:
                SignInUseCase signInUseCase = (SignInUseCase) this.target;
                Throwable signInError = (Throwable) obj;
                signInUseCase.getClass();
                if (!(signInError instanceof AppApiException)) {
                    if (signInError instanceof RepositoryException) {
                        String str = ((RepositoryException) signInError).displayMessage;
                        return new SignInUseCase.SignInResult.Failed(str);
                    } else if (signInError instanceof IOException) {
                        return SignInUseCase.SignInResult.Pending.instance;
                    } else {
                        sp.a_2.a.d("Failed to add contract to mEK", signInError);
                        return new SignInUseCase.SignInResult.Failed(null);
                    }
                } else if (((AppApiException) signInError).errorType == ApiErrorType.REGISTRATION_VERIFICATION_INVALID) {
                    AppApiException apiException = (AppApiException) signInError;
                    return new SignInUseCase.SignInResult.InvalidCode(apiException.displayMessage);
                } else {
                    AppApiException otherApiException = (AppApiException) signInError;
                    return new SignInUseCase.SignInResult.Failed(otherApiException.displayMessage);
                }
            // Every branch returns Failed.instance; the type checks only decide whether sp.a_2.a.d
            // is called, which is skipped for CancellationException and IOException.
            case 2:
                SignOutUseCase signOutUseCase = (SignOutUseCase) this.target;
                Throwable signOutError = (Throwable) obj;
                signOutUseCase.getClass();
                if (signOutError instanceof CancellationException) {
                    return SignOutUseCase.SignOutResult.Failed.instance;
                }
                if (signOutError instanceof IOException) {
                    return SignOutUseCase.SignOutResult.Failed.instance;
                }
                sp.a_2.a.d("Logout failed", signOutError);
                return SignOutUseCase.SignOutResult.Failed.instance;
            case 3:
                LoadSecretTypeUseCase loadSecretTypeUseCase = (LoadSecretTypeUseCase) this.target;
                Throwable secretTypeError = (Throwable) obj;
                loadSecretTypeUseCase.getClass();
                if (secretTypeError instanceof RepositoryException) {
                    return new LoadSecretTypeUseCase.SecretTypeResult.Failed(((RepositoryException) secretTypeError).displayMessage);
                } else if (!(secretTypeError instanceof IOException)) {
                    sp.a_2.a.d("Failed to request secret type", secretTypeError);
                    return new LoadSecretTypeUseCase.SecretTypeResult.Failed(null);
                } else {
                    return LoadSecretTypeUseCase.SecretTypeResult.Loading.instance;
                }
            case 4:
                ResendEmailDependencies resendEmailDependencies = (ResendEmailDependencies) this.target;
                Throwable resendError = (Throwable) obj;
                resendEmailDependencies.getClass();
                if (resendError instanceof RepositoryException) {
                    return new ResendEmailDependencies.ResendState.ResendError(((RepositoryException) resendError).displayMessage);
                } else if (resendError instanceof IOException) {
                    return ResendEmailDependencies.ResendState.ResendIdle.instance;
                } else {
                    sp.a_2.a.d("Failed to resend mEK activation email", resendError);
                    return new ResendEmailDependencies.ResendState.ResendError(null);
                }
            case 5:
                PrepareInstallmentChangeUseCase installmentUseCase = (PrepareInstallmentChangeUseCase) this.target;
                Throwable installmentError = (Throwable) obj;
                installmentUseCase.getClass();
                if (installmentError instanceof RepositoryException) {
                    return new PrepareInstallmentChangeUseCase.PrepareResult.Failed(
                            ((RepositoryException) installmentError).displayMessage);
                } else if (installmentError instanceof IOException) {
                    return PrepareInstallmentChangeUseCase.PrepareResult.NoConnection.INSTANCE;
                } else {
                    sp.a_2.a.d("Failed to prepare installment change", installmentError);
                    return new PrepareInstallmentChangeUseCase.PrepareResult.Failed(null);
                }
            case 6:
                LoadDnbContractsUseCase loadDnbContractsUseCase = (LoadDnbContractsUseCase) this.target;
                Throwable dnbError = (Throwable) obj;
                loadDnbContractsUseCase.getClass();
                if (dnbError instanceof RepositoryException) {
                    return new LoadDnbContractsUseCase.DnbLoadResult.Error(((RepositoryException) dnbError).displayMessage);
                } else if (dnbError instanceof IOException) {
                    return LoadDnbContractsUseCase.DnbLoadResult.Completed.INSTANCE;
                } else {
                    sp.a_2.a.d("Failed to send data", dnbError);
                    return new LoadDnbContractsUseCase.DnbLoadResult.Error(null);
                }
            case 7:
                AirshipStatusUseCase airshipStatusUseCase = (AirshipStatusUseCase) this.target;
                Throwable airshipError = (Throwable) obj;
                airshipStatusUseCase.getClass();
                if (airshipError instanceof RepositoryException) {
                    return new AirshipStatusUseCase.AirshipStatus.UnknownError(((RepositoryException) airshipError).displayMessage);
                } else if (airshipError instanceof IOException) {
                    return AirshipStatusUseCase.AirshipStatus.Loading.INSTANCE;
                } else {
                    sp.a_2.a.d("Failed to mark message as Read", airshipError);
                    return new AirshipStatusUseCase.AirshipStatus.UnknownError(null);
                }
            // Reached for every type outside 0 to 7. AppApiException errors map by errorType: the
            // six listed types each get their own LoginError carrying displayMessage, the two
            // no-contract types also carry errorData, and any other type goes to sp.a_2.a.d and
            // gives UnknownError with displayMessage. An IOException gives NoDetailsError.
            default:
                SalutationViewModel salutationViewModel = (SalutationViewModel) this.target;
                Throwable loginError = (Throwable) obj;
                salutationViewModel.getClass();
                if (loginError instanceof AppApiException) {
                    AppApiException loginApiException = (AppApiException) loginError;
                    ApiErrorType apiErrorType = loginApiException.errorType;
                    // A null errorType throws NullPointerException at this switch.
                    switch (apiErrorType) {
                        case API_OFFLINE:
                            return new SalutationViewModel.LoginError.ApiOffline(loginApiException.displayMessage);
                        case API_VERSION_DEPRECATED:
                            return new SalutationViewModel.LoginError.ApiVersionDeprecated(loginApiException.displayMessage);
                        case ACCOUNT_NOT_ACTIVATED:
                            return new SalutationViewModel.LoginError.AccountNotActivated(loginApiException.displayMessage);
                        case ACCOUNT_LOCKED:
                            return new SalutationViewModel.LoginError.AccountLocked(loginApiException.displayMessage);
                        case ACCOUNT_HAS_NO_SUPPORTED_CONTRACT:
                            return new SalutationViewModel.LoginError.AccountHasNoSupportedContract(loginApiException.errorData,
                                    loginApiException.displayMessage);
                        case ACCOUNT_HAS_NO_CONTRACT:
                            return new SalutationViewModel.LoginError.AccountHasNoContract(loginApiException.errorData,
                                    loginApiException.displayMessage);
                        default:
                            sp.a_2.a.d("Failed to get user data", loginApiException);
                            return new SalutationViewModel.LoginError.UnknownError(loginApiException.displayMessage);
                    }
                } else if (loginError instanceof IOException) {
                    return SalutationViewModel.LoginError.NoDetailsError.INSTANCE;
                } else {
                    sp.a_2.a.d("Failed to get user data", loginError);
                    return new SalutationViewModel.LoginError.UnknownError(null);
                }
        }
    }

    /**
     * Whatever success is, stops the refresh indicator of the target MessageListFragment if its
     * layout is set.
     */
    @Override
    public final void b(boolean success) {
        SwipeRefreshLayout swipeRefreshLayout = ((MessageListFragment) this.target).a;
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Wraps the content offered through inputContentInfoCompat in a ClipData and offers it to the
     * target view via a0_2.m. Returns true when that call returns null and false when it returns
     * anything else, or false early if the step under the flag check throws.
     */
    public final boolean c(s1.e_2 inputContentInfoCompat, int flags, Bundle bundle) {
        View view = (View) this.target;
        boolean accepted = true;
        // Only on API 25 or later and when bit 0 of flags is set does it call a.b() and attach the
        // InputContentInfo to the extras; a throw from a.b() returns false before anything is
        // sent.
        if (Build.VERSION.SDK_INT >= 25 && (flags & 1) != 0) {
            try {
                inputContentInfoCompat.a.b();
            } catch (Exception unused) {
                return false;
            }
            InputContentInfo inputContentInfo = (InputContentInfo) inputContentInfoCompat.a.d();
            // A given bundle is copied before the extra is added, so the caller's Bundle is left
            // unchanged; a null one is replaced by a new Bundle. Outside this branch bundle goes
            // to setExtras as given, even when null.
            if (bundle == null) {
                bundle = new Bundle();
            } else {
                bundle = new Bundle(bundle);
            }
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", inputContentInfo);
        }
        // The clip holds the description and one item built from a.a(); the same object's c() is
        // passed to the builder separately.
        ClipData clipData = new ClipData(inputContentInfoCompat.a.getDescription(),
            new ClipData.Item(inputContentInfoCompat.a.a()));
        p1.c_2.a_2 builder = new p1.c_2.a_2(clipData, 2);
        Uri contentUri = inputContentInfoCompat.a.c();
        builder.a.a(contentUri);
        builder.a.setExtras(bundle);
        if (a0_2.m(view, builder.a.build()) != null) {
            accepted = false;
        }
        return accepted;
    }

    /**
     * For type 3 returns whatever the target's a() returns; for every other type, calls
     * initializer.c.a with each item of initializer.b.x() and the value 1, then returns null. Type
     * 3 here expects an aa.d_2 target, not the LoadSecretTypeUseCase that apply expects for the
     * same type, so one instance serves only one of the two methods.
     */
    @Override
    public final Object execute() {
        switch (this.type) {
            case 3:
                return ((aa.d_2) this.target).a();
            default:
                z9.m_2 initializer = (z9.m_2) this.target;
                for (s9.m_2 transportContext : initializer.b.x()) {
                    initializer.c.a(transportContext, 1);
                }
                return null;
        }
    }

    /**
     * Passes the target and "this$0" to uo.h_2.f; str is not passed on.
     */
    @Override
    public final void onGoogleAdIdRead(String str) {
        uo.h_2.f((AdjustInitializer) this.target, "this$0");
    }

    /**
     * Hands obj unchanged to the target UiEventHandler's handleUiEvent.
     */
    @Override
    public final void d(Object obj) {
        ((UiEventHandler) this.target).handleUiEvent(obj);
    }

    /**
     * Forwards the provider with the target to CrashlyticsNativeComponentDeferredProxy.a.
     */
    @Override
    public final void handle(Provider provider) {
        CrashlyticsNativeComponentDeferredProxy.a((CrashlyticsNativeComponentDeferredProxy) this.target, provider);
    }

    /**
     * Casts obj to jf.d_2 before passing it on, so any other type throws ClassCastException.
     */
    @Override
    public final void onResult(Object obj) {
        ((o1.a_2) this.target).accept((jf.d_2) obj);
    }

    /**
     * Forwards the handler with the target to the static AnalyticsDeferredProxy.c.
     */
    @Override
    public final void registerBreadcrumbHandler(BreadcrumbHandler breadcrumbHandler) {
        AnalyticsDeferredProxy.c((AnalyticsDeferredProxy) this.target, breadcrumbHandler);
    }

    /**
     * Returns what Utils.a gives for the target TaskCompletionSource and the finished task.
     */
    @Override
    public final Object then(Task task) {
        return Utils.a((TaskCompletionSource) this.target, task);
    }
}
