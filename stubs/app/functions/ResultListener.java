// Stand-in for a Kotlin function of one argument (kotlin.jvm.functions.Function1) under the name the product page's Storefront callback uses.
package app.functions;

import kotlin.jvm.functions.Function1;

public interface ResultListener extends Function1<Object, Object> {
    Object onSuccess(Object value);

    @Override
    default Object invoke(Object value) {
        return onSuccess(value);
    }
}
