// Stand-in for a Kotlin function of one argument (kotlin.jvm.functions.Function1) under the name the Storefront client's callers use.
package app.function;

import kotlin.jvm.functions.Function1;

public interface ResultFunction extends Function1<Object, Object> {
    Object apply(Object value);

    @Override
    default Object invoke(Object value) {
        return apply(value);
    }
}
