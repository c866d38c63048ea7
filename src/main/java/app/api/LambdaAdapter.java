/*
 * Lets one Kotlin Function1 serve as a consumer, predicate, function or lifecycle Observer, so a
 * single class covers many callbacks. Every method reads the same final type field, but each
 * method has its own set of recognised values and sends every other value to a default branch.
 * accept and onChanged pass their input to target and discard what it returns; test and apply
 * return the result after a cast. The adapter keeps no state beyond its two final fields, so an
 * instance can be reused and needs no call order.
 */
package app.api;

import app.account.usecase.LoadSecretTypeUseCase;
import app.account.usecase.ObserveMekSessionUseCase;
import app.login3.SalutationViewModel;
import app.prognosis.PrognosisCalculator;
import app.util.throwing.ThrowingConsumer;
import app.util.throwing.ThrowingFunction;
import app.util.throwing.ThrowingPredicate;
import androidx.lifecycle.Observer;
import consumption.ConsumptionData;
import elvavik.ElvaVikViewModel;
import de.zalnolor.incontrol.application.demoloading.DemoLoadingViewModel;
import de.zalnolor.incontrol.application.meterreadings.sanitycheck.reason.SanityCheckReasonsFragment;
import de.zalnolor.incontrol.application.meterreadingscan.MeterReadingScanFragment;
import de.zalnolor.incontrol.application.personalmenu.PersonalMenuViewModel;
import de.zalnolor.incontrol.data.LoadAllDataService;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.MaybeSource;
import io.reactivex.rxjava3.core.SingleSource;
import unit.Percentage;

import java.time.Duration;
import java.util.Optional;

import java.util.List;

// Wraps a Kotlin function for several callback interfaces; type selects the call site
public final class LambdaAdapter implements ThrowingConsumer, ThrowingPredicate, Observer, ThrowingFunction {
    /**
     * The same value means different things per method: type 3 is a plain call in accept, a
     * Boolean cast in apply and the default branch in test, since test matches only 1, 2 and 4.
     */
    public final int type;
    /**
     * The single function behind every branch; the constructor does not check it, so a null target
     * fails only when a method is first called.
     */
    public final Function1 target;

    /**
     * Arguments are stored as given; nothing ties type to target, so the caller must pass the type
     * whose branch casts to what target returns.
     */
    public LambdaAdapter(Function1 target, int type) {
        this.type = type;
        this.target = target;
    }

    /**
     * Every branch, default included, checks target and calls it once with o, then drops the
     * result, so a function whose return value matters has to go through apply. Types 1, 2, 4, 8
     * and 24 to 26, plus negative values and those above 28, are not listed here, end in the
     * default branch and behave the same.
     */
    @Override
    public void accept(Object o) {
        switch (type) {
            case 0:
                {
                Function1 function = this.target;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                // An exception thrown by the function is not caught and propagates out of accept.
                function.invoke(o);
                return;
                }
            case 3:
                {
                // Types 3, 5, 6 and 7 match apply's casts only in number; in accept the function's
                // result is thrown away whatever its class.
                Function1 function = this.target;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(o);
                return;
                }
            case 5:
                {
                Function1 function = this.target;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(o);
                return;
                }
            case 6:
                {
                Function1 function = this.target;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(o);
                return;
                }
            case 7:
                {
                Function1 function = this.target;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(o);
                return;
                }
            case 9:
                {
                Function1 function = this.target;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(o);
                return;
                }
            case 10:
                {
                Function1 function = this.target;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(o);
                return;
                }
            case 11:
                {
                Function1 function = this.target;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(o);
                return;
                }
            case 12:
                {
                Function1 function = this.target;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(o);
                return;
                }
            case 13:
                {
                Function1 function = this.target;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(o);
                return;
                }
            case 14:
                {
                Function1 function = this.target;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(o);
                return;
                }
            case 15:
                {
                Function1 function = this.target;
                Duration minLoadingDuration = DemoLoadingViewModel.Companion.getMinLoadingDuration();
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(o);
                return;
                }
            case 16:
                {
                Function1 function = this.target;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(o);
                return;
                }
            case 17:
                {
                Function1 function = this.target;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(o);
                return;
                }
            case 18:
                {
                Function1 function = this.target;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(o);
                return;
                }
            case 19:
                {
                Function1 function = this.target;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(o);
                return;
                }
            case 20:
                {
                Function1 function = this.target;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(o);
                return;
                }
            case 21:
                {
                Function1 function = this.target;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(o);
                return;
                }
            case 22:
                {
                Function1 function = this.target;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(o);
                return;
                }
            case 23:
                {
                Function1 function = this.target;
                int i = SanityCheckReasonsFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(o);
                return;
                }
            case 27:
                {
                Function1 function = this.target;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(o);
                return;
                }
            case 28:
                {
                Function1 function = this.target;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(o);
                return;
                }
            default:
                {
                Function1 function = this.target;
                ElvaVikViewModel defaultState = PersonalMenuViewModel.Companion.getDefaultState();
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(o);
                return;
                }
        }
    }

    @Override
    public Object apply(Object o) {
        // Known types are 0 to 21. Type 22, any higher value and any negative value go to the
        // default branch, which casts to CompletableSource, as type 21 also does. Each cast checks
        // only the runtime type: a wrong result throws ClassCastException here, while null is
        // returned as is.
        switch (type) {
            case 0:
                {
                // Every apply branch invokes target exactly once; the result is never cached, so a
                // second apply with the same input calls the function again.
                Function1 function = this.target;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (ObserveMekSessionUseCase.UseCaseResult) function.invoke(o);
                }
            case 1:
                {
                Function1 function = this.target;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                // SecretTypeResult is nested in LoadSecretTypeUseCase; like every cast here, it
                // also accepts subclasses.
                return (LoadSecretTypeUseCase.SecretTypeResult) function.invoke(o);
                }
            case 2:
                {
                Function1 function = this.target;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                // Types 2, 4, 5, 8, 9, 11 and 12 all end in the same SingleSource cast.
                return (SingleSource) function.invoke(o);
                }
            case 3:
                {
                Function1 function = this.target;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                // Unlike test, this branch does not unbox, so the value reaches the caller as a
                // Boolean object rather than a primitive.
                return (Boolean) function.invoke(o);
                }
            case 4:
                {
                Function1 function = this.target;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (SingleSource) function.invoke(o);
                }
            case 5:
                {
                Function1 function = this.target;
                Percentage threshold = PrognosisCalculator.Companion.getDEFAULT_CONSUMPTION_TREND_THRESHOLD();
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (SingleSource) function.invoke(o);
                }
            case 6:
                {
                Function1 function = this.target;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                // A String result is returned as it stands; no conversion such as toString is
                // applied, so a non-String result fails the cast.
                return (String) function.invoke(o);
                }
            case 7:
                {
                Function1 function = this.target;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                // LoginError is nested in SalutationViewModel; the cast accepts any subclass of it
                // as well.
                return (SalutationViewModel.LoginError) function.invoke(o);
                }
            case 8:
                {
                Function1 function = this.target;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (SingleSource) function.invoke(o);
                }
            case 9:
                {
                Function1 function = this.target;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (SingleSource) function.invoke(o);
                }
            case 10:
                {
                Function1 function = this.target;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (ConsumptionData) function.invoke(o);
                }
            case 11:
                {
                Function1 function = this.target;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (SingleSource) function.invoke(o);
                }
            case 12:
                {
                Function1 function = this.target;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (SingleSource) function.invoke(o);
                }
            case 13:
                {
                Function1 function = this.target;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                // The List, Iterable and Optional casts check only the outer class; element and
                // content types are erased, so a wrong element type shows up later where the
                // caller reads it.
                return (List) function.invoke(o);
                }
            case 14:
                {
                Function1 function = this.target;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                // Optional.empty() and null are different results here: a null from the function
                // is not turned into an empty Optional.
                return (Optional) function.invoke(o);
                }
            case 15:
                {
                Function1 function = this.target;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (Boolean) function.invoke(o);
                }
            case 16:
                {
                Function1 function = this.target;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (Boolean) function.invoke(o);
                }
            case 17:
                {
                Function1 function = this.target;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                // Type 17 asks only for Iterable, so any collection, including a List or Set,
                // passes.
                return (Iterable) function.invoke(o);
                }
            case 18:
                {
                Function1 function = this.target;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                // Type 18 repeats the List cast of type 13; a result that is a Collection but not
                // a List, such as a Set, throws ClassCastException.
                return (List) function.invoke(o);
                }
            case 19:
                {
                Function1 function = this.target;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                // Type 19 repeats the Optional cast of type 14, with the same treatment of null.
                return (Optional) function.invoke(o);
                }
            case 20:
                {
                Function1 function = this.target;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                // Types 20 to 22 and above return MaybeSource or CompletableSource. All other
                // stream types from this method are SingleSource.
                return (MaybeSource) function.invoke(o);
                }
            case 21:
                {
                Function1 function = this.target;
                int i = LoadAllDataService.ZERO;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                // A CompletableSource signals completion or an error but emits no item, so a
                // caller expecting data from these types gets none.
                return (CompletableSource) function.invoke(o);
                }
            default:
                {
                Function1 function = this.target;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (CompletableSource) function.invoke(o);
                }
        }
    }

    /**
     * Only types 24 and 25 are named, yet the default branch does the same work, so any type,
     * including one meant for accept, behaves alike when the adapter is used as an Observer; the
     * value passed in goes to target and the result is dropped.
     */
    @Override
    public void onChanged(Object o) {
        switch (type) {
            case 24:
                {
                Function1 function = this.target;
                int i = MeterReadingScanFragment.DEFAULT_VALUE;
                // A null target fails here before the observed value is passed on.
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(o);
                return;
                }
            case 25:
                {
                Function1 function = this.target;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(o);
                return;
                }
            default:
                {
                Function1 function = this.target;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                // Exceptions from the function are not caught here and leave onChanged.
                function.invoke(o);
                return;
                }
        }
    }

    /**
     * The cast result is unboxed to boolean: a Boolean.FALSE from the function gives false, a
     * non-Boolean throws ClassCastException and a null result throws NullPointerException.
     */
    @Override
    public boolean test(Object o) {
        switch (type) {
            // Types 1, 2 and 4 are listed, but every branch, default included, runs the same cast,
            // so any type gives the same test.
            case 1:
                {
                Function1 function = this.target;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                // Boolean.TRUE from the function yields true; the check against target runs first,
                // so a null target fails before the function sees o.
                return (Boolean) function.invoke(o);
                }
            case 2:
                {
                Function1 function = this.target;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (Boolean) function.invoke(o);
                }
            case 4:
                {
                Function1 function = this.target;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (Boolean) function.invoke(o);
                }
            default:
                {
                Function1 function = this.target;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                // Types used by accept or apply, such as 0 or 3, reach this branch when the
                // adapter is used as a predicate.
                return (Boolean) function.invoke(o);
                }
        }
    }
}
