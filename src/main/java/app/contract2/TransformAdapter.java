/*
 * Adapts a one-argument function to java.util.function.Function. The result is cast by kind: kind
 * 0 to a contract container, and any other kind to an Optional.
 */
package app.contract2;

import java.util.Optional;
import java.util.function.Function;

import app.contract3.ContractContainer;
import functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class TransformAdapter implements Function {

    public final int kind;
    public final Function1 function;

    public TransformAdapter(Function1 function, int kind) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final Object apply(Object object) {
        switch (kind) {
            case 0:
                Function1 contractFunction = function;
                // Fails with a NullPointerException when no function was supplied. A result of the
                // wrong type fails with ClassCastException at the cast.
                Intrinsics.checkNotNullParameter(contractFunction, "$tmp0");
                return (ContractContainer) contractFunction.invoke(object);

            default:
                Function1 optionalFunction = function;
                Intrinsics.checkNotNullParameter(optionalFunction, "$tmp0");
                return (Optional) optionalFunction.invoke(object);
        }
    }

    /**
     * Both branches defer to the interface defaults, so andThen and compose behave the same for
     * every kind.
     */
    @Override
    public final Function andThen(Function function) {
        switch (kind) {
            case 0:
                return Function.super.andThen(function);

            default:
                return Function.super.andThen(function);
        }
    }

    @Override
    public final Function compose(Function function) {
        switch (kind) {
            case 0:
                return Function.super.compose(function);

            default:
                return Function.super.compose(function);
        }
    }
}
