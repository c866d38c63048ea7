/*
 * Adapts a Kotlin Function1 to java.util.function.Function: apply checks that the wrapped function
 * is non-null, invokes it with the argument and casts the result to OfflineMeterReading.
 */
package app.adapter;

import kotlin.jvm.functions.Function1;

import java.util.function.Function;

import kotlin.jvm.internal.Intrinsics;

import app.meter.OfflineMeterReading;

public final class FunctionAdapter implements Function {
    public final Function1 function;

    @Override
    public final Object apply(Object p0) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        return (OfflineMeterReading) this.function.invoke(p0);
    }

    public FunctionAdapter(Function1 function) {
        this.function = function;
    }
}
