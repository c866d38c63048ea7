package app.adapter;

import functions.UnaryFunction;

import j$.util.function.Function;

import kotlinreflect.Preconditions;

import app.meter.OfflineMeterReading;

public final class FunctionAdapter implements Function {
    public final UnaryFunction function;

    @Override
    public final Object apply(Object p0) {
        Preconditions.checkParameter(function, "$tmp0");
        // A function result of any other type fails here with ClassCastException.
        return (OfflineMeterReading) this.function.invoke(p0);
    }

    public FunctionAdapter(OfflineReadingMapper function) {
        this.function = function;
    }
}
