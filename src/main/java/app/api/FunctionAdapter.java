/*
 * Adapts a Kotlin Function1 to java.util.function.Function so the same lambda can be handed to
 * JDK-style APIs; apply passes its argument unchanged to target and returns what it gives back.
 */
package app.api;

import app.cache2.RequestData;
import kotlin.jvm.functions.Function1;
import java.util.function.Function;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.rxjava3.core.Observable;

/**
 * Wraps a Function1 as a java.util.function Function. Type only picks the result cast: 0 casts to
 * Observable, any other value to RequestData.
 */
public final class FunctionAdapter implements Function {
    public final int type;
    public final Function1 target;

    public FunctionAdapter(Function1 target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final Object apply(Object o) {
        // Both casts check only the runtime class; a null result passes either one unchanged,
        // while a result of another class throws ClassCastException.
        switch (type) {
            case 0:
                {
                Function1 function = this.target;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (Observable) function.invoke(o);
                }
            default:
                {
                Function1 function = this.target;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (RequestData) function.invoke(o);
                }
        }
    }

    @Override
    public final Function andThen(Function function) {
        // Both branches use the interface's default, so type has no effect on composition: the
        // result runs this adapter, then function, and a null function throws
        // NullPointerException.
        switch (type) {
            case 0:
                return Function.super.andThen(function);
            default:
                return Function.super.andThen(function);
        }
    }

    @Override
    public final Function compose(Function function) {
        // Same as andThen with the order reversed: function runs first and its result is passed to
        // apply.
        switch (type) {
            case 0:
                return Function.super.compose(function);
            default:
                return Function.super.compose(function);
        }
    }
}
