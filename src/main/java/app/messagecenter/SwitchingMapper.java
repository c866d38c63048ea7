/*
 * Wraps a Kotlin Function1 as a ThrowingFunction whose result type is fixed per instance by kind.
 * The switch has 29 explicit kinds, 0 through 28, and any other value, including a negative one,
 * falls to the default branch expecting ResendEmailDependencies.ResendState. A null result passes
 * every cast, so null is returned unchanged whatever the kind.
 */
package app.messagecenter;

import kotlin.jvm.internal.Intrinsics;

import com.bravara.zuhauseplus.data.zenloop.SurveySettingsEntity;
import com.bravara.zuhauseplus.model.installmentcheck.InstallmentCheckData;

import java.time.format.DateTimeFormatter;
import java.util.Optional;

import java.util.List;

import app.auth.session.DetailedMekSession;
import notification.AllNotifications;
import i7.MonitorConfig;
import customer.model.UserData;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import app.account.usecase.ValidateSecretUseCase;
import app.account.usecase.ResendEmailDependencies;
import app.account.usecase.VerificationDependencies;
import app.registration.model.MekSession;
import app.util.throwing.ThrowingFunction;
import app.consumption3.ConsumptionHistory;
import app.contract3.DalmeZoState;
import functions.Function1;

import app.prognosis3.ContractCostData;
import app.prognosis3.ForecastResult;

/**
 * Applies the wrapped mapper and casts its result to the type selected by {@code kind}.
 */
public final class SwitchingMapper implements ThrowingFunction {
    /**
     * Null-checked in every apply call rather than in the constructor, so a null mapper fails
     * through Intrinsics on first use.
     */
    public final Function1 mapper;

    /**
     * Set once, so one instance always checks for the same type.
     */
    public final int kind;

    public SwitchingMapper(final Function1 mapper, int kind) {
        super();
        this.kind = kind;
        this.mapper = mapper;
    }

    /**
     * The input t reaches the mapper unchecked, null included, and anything the mapper throws
     * leaves apply uncaught; only the returned value is examined.
     */
    @Override
    public final Object apply(Object t) {
        // Every branch invokes the same mapper, and only the cast differs. A non-null result of
        // the wrong type fails here with ClassCastException instead of further downstream. Kinds 0
        // and 1 expect Observable. Kinds 2, 12, 19, 23, 24 and 26 expect Single. Kinds
        // 5, 7, 8, 15 and 16 expect List. Kinds 6, 13, 18 and 20 expect Optional.
        switch (kind) {
            // Example: with kind 0 and a mapper returning an Observable, the value passes the cast
            // and is returned as it is, while a Single from the same mapper would throw
            // ClassCastException here. Kinds 0 and 1 run identical code.
            case 0:
                Function1 function = this.mapper;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (Observable) function.invoke(t);
            case 1:
                function = this.mapper;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (Observable) function.invoke(t);
            case 2:
                function = this.mapper;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (Single) function.invoke(t);
            // Kinds 3 and 4 check for two session classes from different packages, so each kind
            // accepts only its own class or a subclass of it.
            case 3:
                function = this.mapper;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (MekSession) function.invoke(t);
            case 4:
                function = this.mapper;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (DetailedMekSession) function.invoke(t);
            // The casts are to raw types, so only the container is checked: for the List kinds any
            // list passes, whatever its elements. An ArrayList returned for kind 5 is handed back
            // unchanged.
            case 5:
                function = this.mapper;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (List) function.invoke(t);
            case 6:
                function = this.mapper;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (Optional) function.invoke(t);
            case 7:
                function = this.mapper;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (List) function.invoke(t);
            case 8:
                function = this.mapper;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (List) function.invoke(t);
            // From kind 9 on, many kinds name one concrete result class instead of a wrapper, so a
            // mapper written for kind 10 and used with kind 9 fails here.
            case 9:
                function = this.mapper;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (ContractCostData) function.invoke(t);
            case 10:
                function = this.mapper;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (ForecastResult) function.invoke(t);
            case 11:
                function = this.mapper;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (ConsumptionHistory) function.invoke(t);
            case 12:
                function = this.mapper;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (Single) function.invoke(t);
            case 13:
                function = this.mapper;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (Optional) function.invoke(t);
            case 14:
                function = this.mapper;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (UserData) function.invoke(t);
            case 15:
                function = this.mapper;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (List) function.invoke(t);
            case 16:
                function = this.mapper;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (List) function.invoke(t);
            case 17:
                function = this.mapper;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (AllNotifications) function.invoke(t);
            case 18:
                function = this.mapper;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (Optional) function.invoke(t);
            case 19:
                function = this.mapper;
                int mode = MonitorConfig.mode;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (Single) function.invoke(t);
            case 20:
                function = this.mapper;
                mode = MonitorConfig.mode;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (Optional) function.invoke(t);
            case 21:
                function = this.mapper;
                mode = MonitorConfig.mode;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (DalmeZoState) function.invoke(t);
            case 22:
                function = this.mapper;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (SurveySettingsEntity) function.invoke(t);
            case 23:
                function = this.mapper;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (Single) function.invoke(t);
            case 24:
                function = this.mapper;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (Single) function.invoke(t);
            // Kind 25 is the last plain class; kinds 27, 28 and the default expect types nested in
            // use case or dependency classes.
            case 25:
                function = this.mapper;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (InstallmentCheckData) function.invoke(t);
            case 26:
                function = this.mapper;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (Single) function.invoke(t);
            case 27:
                function = this.mapper;
                DateTimeFormatter formatter = ValidateSecretUseCase.DATE_FORMATTER;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                // The expected type is the result type nested in ValidateSecretUseCase, not the use
                // case itself.
                return (ValidateSecretUseCase.ValidateSecretResult) function.invoke(t);
            case 28:
                function = this.mapper;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (VerificationDependencies.VerificationState) function.invoke(t);
            // The default catches every kind not matched above, so a wrong kind shows up as a
            // ClassCastException for ResendState rather than as an unknown-kind error.
            default:
                function = this.mapper;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (ResendEmailDependencies.ResendState) function.invoke(t);
        }

    }
}
