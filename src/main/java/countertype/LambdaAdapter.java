/*
 * Lets one Kotlin Function1 stand in for a throwing consumer, a LiveData observer, a throwing
 * predicate or a throwing function by handing each call's single argument to that function.
 */
package countertype;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import app.util.throwing.ThrowingConsumer;
import app.util.throwing.ThrowingFunction;
import app.util.throwing.ThrowingPredicate;

/**
 * Passes values to a function for every interface it implements; {@code kind} tells the call sites apart.
 */
public final class LambdaAdapter implements ThrowingConsumer, Observer, ThrowingPredicate, ThrowingFunction {

    public final Function1 function;
    /**
     * Stored only; none of the methods shown here read it.
     */
    public final int kind;

    public LambdaAdapter(Function1<?, ?> function, int kind) {
        this.kind = kind;
        this.function = function;
    }

    @Override // app.util.throwing.ThrowingConsumer
    public void accept(Object p0) {
        // The function's return value is discarded.
        this.function.invoke(p0);
    }

    @Override // app.util.throwing.ThrowingFunction
    public Object apply(Object p0) {
        // Returns the function's result as is, with no conversion.
        return this.function.invoke(p0);
    }

    @Override // androidx.lifecycle.Observer
    public void onChanged(Object p0) {
        this.function.invoke(p0);
    }

    @Override // app.util.throwing.ThrowingPredicate
    public boolean test(Object p0) {
        // The function must return a non-null Boolean: a null result throws NullPointerException
        // on unboxing, and any other type throws ClassCastException.
        return (Boolean) this.function.invoke(p0);
    }
}
