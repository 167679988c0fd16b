/*
 * Wraps ShipmentAdapter's onRemoveMultiBox as a bound Kotlin callable that takes one String,
 * passes it to the adapter's callback and returns Unit.
 */
package app.dispatch2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;

/**
 * Kotlin function reference that forwards one string argument to ShipmentAdapter's callback.
 */
public final class RemoveMultiBoxFunction extends FunctionReference implements Function1 {
    public RemoveMultiBoxFunction(Object target) {
        // The arguments are: arity 1, the bound ShipmentAdapter target, its class, the member
        // name, its JVM signature taking a String and returning void, and flags 0.
        super(1, target, ShipmentAdapter.class, "onRemoveMultiBox", "onRemoveMultiBox(Ljava/lang/String;)V", 0);
    }

    @Override
    public Object invoke(Object arg) {
        String value = (String) arg;
        // A null argument throws here before the callback runs; a value that is not a String has
        // already failed at the cast above.
        Intrinsics.checkNotNullParameter(value, "p0");
        ((ShipmentAdapter)receiver).callback.invoke(value);
        return Unit.INSTANCE;
    }
}
